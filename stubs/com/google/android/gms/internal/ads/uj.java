// Stand-in for Google Mobile Ads' interstitial ad: show records it, dismiss tells the content callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import interstitial.FullScreenAd;
import remote.AdProxy;
import remote.CallbackWrapper;

public class uj extends FullScreenAd implements AdProxy {
    // The stand-in ad is its own remote side.
    public AdProxy c = this;
    public CallbackWrapper contentCallback;
    public boolean shown;

    @Override
    public void setContentCallback(CallbackWrapper callback) {
        contentCallback = callback;
    }

    @Override
    public void show(Activity activity) {
        shown = true;
    }

    // Called by a test: the user closes the shown ad.
    public void dismiss() {
        if (contentCallback != null) {
            contentCallback.callback.onDismissed();
        }
    }
}
