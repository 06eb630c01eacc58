// Stand-in for Google Mobile Ads' InterstitialAd: load hands the callback an ad on the main looper.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.d21;
import com.google.android.gms.internal.ads.uj;

import ads.AdError;

public class InterstitialAd {
    // Set by a test: the next load fails instead of handing out an ad.
    public static boolean failNextLoad;

    public static void load(Context context, String adUnitId, AdRequest request, d21 callback) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.H(new AdError(3, "No ad to show."));
            } else {
                callback.I(new uj());
            }
        });
    }
}
