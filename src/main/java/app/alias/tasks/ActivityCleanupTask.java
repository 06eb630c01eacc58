/*
 * Clears the activity's interstitial ad once the ad is dismissed and immediately asks the activity
 * to load a new one.
 */
package app.alias.tasks;

import am.itsoft.alias.PrepareActivity;

import callbacks.ContentCallback;

public final class ActivityCleanupTask extends ContentCallback {
    public final PrepareActivity activity;

    public ActivityCleanupTask(PrepareActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        this.activity.interstitialAd = null;
        activity.loadInterstitial();
    }
}
