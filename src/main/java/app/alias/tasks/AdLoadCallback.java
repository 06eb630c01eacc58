/*
 * Receives interstitial load results. On success, it stores the ad on the activity and attaches
 * the cleanup listener as the ad's content callback, so dismissal triggers the next load. On
 * failure, it schedules TaskRunnable case 1, which calls loadInterstitial again after ten seconds.
 */
package app.alias.tasks;

import am.itsoft.alias.PrepareActivity;

import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.d21;
import com.google.android.gms.internal.ads.uj;

import ads.AdError;
import adutil.AdLog;
import callbacks.ContentCallback;
import interstitial.FullScreenAd;
import remote.AdProxy;
import remote.CallbackWrapper;

public final class AdLoadCallback extends d21 {
    public final PrepareActivity activity;
    public final ContentCallback listener;

    public AdLoadCallback(PrepareActivity activity, ActivityCleanupTask listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void H(AdError loadAdError) {
        final Handler handler = new Handler();
        handler.postDelayed(new TaskRunnable(1, this), 10000);
    }

    @Override
    public final void I(Object object) {
        FullScreenAd interstitialAd = (FullScreenAd) object;
        // The ad is stored before the callback is attached, so it remains on the activity even if
        // attaching fails.
        this.activity.interstitialAd = interstitialAd;
        ContentCallback listener = this.listener;
        uj ad = (uj) interstitialAd;
        try {
            AdProxy proxy = ad.c;
            // When the proxy c is null, no callback is attached, and dismissing this ad will not
            // start a reload.
            if (proxy != null) {
                proxy.setContentCallback(new CallbackWrapper(listener));
            }
        } catch (RemoteException e) {
            // A RemoteException is only logged; the stored ad is kept.
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
