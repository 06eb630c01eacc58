// Stand-in for Google Mobile Ads' full-screen (interstitial) ad.
package interstitial;

import android.app.Activity;

public abstract class FullScreenAd {
    public abstract void show(Activity activity);
}
