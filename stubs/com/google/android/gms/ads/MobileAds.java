// Stand-in for Google Mobile Ads' MobileAds: initialize reports completion on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The stand-in has no adapters, so there is no status to hand over.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
    }
}
