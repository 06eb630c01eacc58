// Stand-in for Google Mobile Ads' internal ad overlay (z is its activity).
package x3;

import android.app.Activity;

public class h_2 {
    public Activity z;
}
