// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (H failed, I loaded).
package com.google.android.gms.internal.ads;

import ads.AdError;

public abstract class d21 {
    public abstract void H(AdError error);

    public abstract void I(Object ad);
}
