/*
 * Handles banner ad events for the activity. After a close, it reloads the banner. After a failed
 * load, it retries ten seconds later unless the user has purchased. After a successful load, it
 * shows or hides the banner depending on purchase state. Each handler catches any exception and
 * sends it to the application's error reporter rather than letting it propagate.
 */
package app.alias.tasks;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;

import android.os.Handler;
import android.view.View;

import ads.AdError;
import ads.AdEventListener;
import ads.AdRequestData;
import ads.BannerView;

public final class AdListenerCallback extends AdEventListener {
    public final PrepareActivity activity;

    public AdListenerCallback(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        try {
            BannerView banner = activity.adBanner;
            CallbackAdapter adapter = new CallbackAdapter(16);
            banner.load(new AdRequestData(adapter));
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError loadAdError) {
        try {
            if (!activity.purchaseChecker.isPurchased()) {
                Handler handler = new Handler();
                // The delay is 10000 ms. TaskRunnable case 2 then reloads activity.adBanner with a
                // new request and does not check the purchase state again.
                handler.postDelayed(new TaskRunnable(2, this), 10000);
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final void onAdLoaded() {
        try {
            if (!activity.purchaseChecker.isPurchased()) {
                activity.adBanner.setVisibility(View.VISIBLE);
            } else {
                // A purchaser's banner is set to GONE even though the ad loaded, so it takes no
                // layout space.
                activity.adBanner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }
}
