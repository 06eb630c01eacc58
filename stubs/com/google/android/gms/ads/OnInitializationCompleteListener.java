// Stand-in for Google Mobile Ads' initialization listener (called back by MobileAds.initialize).
package com.google.android.gms.ads;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
