// Stand-in for Google Mobile Ads' internal ad view holder (k is its container).
package w3;

import android.view.ViewGroup;

public class d2_2 {
    public ViewGroup k;
}
