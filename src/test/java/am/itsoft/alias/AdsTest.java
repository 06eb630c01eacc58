// Banner and interstitial through the ads stand-in, and remove ads through the billing stand-in.
package am.itsoft.alias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.uj;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import c3.b_2;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The b_2 flags and InterstitialAd.failNextLoad are static and outlive a test, so they are put
     * back to unpaid, product loaded and loads succeeding, which the other tests assume.
     */
    @After
    public void resetStandIns() {
        b_2.setPaid(false);
        b_2.setProductLoaded(true);
        InterstitialAd.failNextLoad = false;
    }

    /** From the main menu (no saved game) to the rating screen's go; returns the ad loaded before go. */
    private static uj playToGo(AppDriver app) {
        app.click(R.id.mainNewGameLyt);
        app.click(R.id.settingsContinueLyt);
        app.click(R.id.newGameContinueLyt);
        app.click(R.id.categoryFastGameLyt);
        // Read before go so the caller can check that go, not an earlier screen, shows this
        // instance.
        uj ad = (uj) app.activity.interstitialAd;
        assertFalse(ad.shown);
        app.click(R.id.ratingContinueLyt);
        assertTrue(app.activity.roundFragment.isVisible());
        return ad;
    }

    @Test
    public void bannerShowsIsReloadedWhenClosedAndRetriedAfterFailure() {
        AppDriver app = AppDriver.launch();
        AdView banner = (AdView) app.find(R.id.prepareAdBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.loadCount);

        banner.failNextLoad = true;
        // Closing asks for a new banner within 100 ms; the flag makes that load fail, and the
        // retry comes between 9.9 and 10.1 s after the close.
        banner.close();
        AppDriver.idle(100);
        assertEquals(2, banner.loadCount);
        AppDriver.idle(9800);
        assertEquals(2, banner.loadCount);
        AppDriver.idle(200);
        assertEquals(3, banner.loadCount);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsOncePerGameAndIsReloaded() {
        AppDriver app = AppDriver.launch();
        uj first = playToGo(app);
        assertTrue(first.shown);

        // Dismissed: a new one is asked for; that load fails and is retried 10 s later.
        InterstitialAd.failNextLoad = true;
        // The load after dismissal fails, leaving interstitialAd null until the retry, between 9.9
        // and 10.1 s later, brings a different instance.
        first.dismiss();
        AppDriver.idle(100);
        assertNull(app.activity.interstitialAd);
        AppDriver.idle(9800);
        assertNull(app.activity.interstitialAd);
        AppDriver.idle(200);
        uj second = (uj) app.activity.interstitialAd;
        assertNotSame(first, second);

        // Resuming the round from the main menu sends "showAd" again in the same game: no ad.
        app.activity.onBackPressed();
        AppDriver.idle(300);
        app.click(R.id.mainContinueLyt);
        assertTrue(app.activity.roundFragment.isVisible());
        assertFalse(second.shown);

        // Starting over makes a new game, whose go shows the ad again.
        app.activity.onBackPressed();
        AppDriver.idle(300);
        app.click(R.id.mainNewGameLyt);
        // A saved game makes new game ask first; the negative button starts over with a new game.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(300);
        app.click(R.id.settingsContinueLyt);
        app.click(R.id.newGameContinueLyt);
        app.click(R.id.categoryFastGameLyt);
        app.click(R.id.ratingContinueLyt);
        // The instance loaded after the failure is the one shown, so a loaded ad waits across
        // games until a go shows it.
        assertTrue(second.shown);
    }

    @Test
    public void destroyedActivityNoLongerShowsTheInterstitial() {
        AppDriver app = AppDriver.launch();
        uj ad = (uj) app.activity.interstitialAd;
        // After destroy, a synchronous showAd broadcast would run any still-registered receiver
        // before the assertion, so the unshown ad proves none reacted.
        app.controller.pause().stop().destroy();
        LocalBroadcastManager.getInstance(app.activity).sendBroadcastSync(new Intent("showAd"));
        assertFalse(ad.shown);
    }

    @Test
    public void removeAdsWithoutProductToastsAndRefetchesThenUnpaidChangesNothing() {
        b_2.setProductLoaded(false);
        AppDriver app = AppDriver.launch();
        app.click(R.id.mainRemoveAdsLyt);
        // With no product loaded the button only toasts; the text is matched exactly as the app
        // spells it.
        assertEquals("Pleas try again later", ShadowToast.getTextOfLatestToast());

        // The product query was answered at start; it is asked again 10 s after that.
        b_2.setProductLoaded(true);
        // Launch and the click have idled 600 ms since the activity started, so the retry falls
        // between 9.6 and 10.6 s after start.
        AppDriver.idle(9000);
        assertNull(app.activity.adRequest);
        AppDriver.idle(1000);
        assertNotNull(app.activity.adRequest);
        app.click(R.id.mainRemoveAdsLyt);
        AppDriver.idle(300);
        // Still one toast: with the product present and the purchase unpaid, nothing changes and
        // ads stay on.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, app.find(R.id.prepareAdBanner).getVisibility());
        assertEquals(View.VISIBLE, app.find(R.id.mainRemoveAdsLyt).getVisibility());
        assertTrue(playToGo(app).shown);
    }

    @Test
    public void paidPurchaseRemovesBannerButtonAndInterstitials() {
        AppDriver app = AppDriver.launch();
        // Paid is set after launch, so only the click's purchase flow can have removed the ads.
        b_2.setPaid(true);
        app.click(R.id.mainRemoveAdsLyt);
        AppDriver.idle(300);
        assertEquals(View.GONE, app.find(R.id.prepareAdBanner).getVisibility());
        assertEquals(View.GONE, app.find(R.id.mainRemoveAdsLyt).getVisibility());
        assertFalse(playToGo(app).shown);
    }

    @Test
    public void ownedPurchaseFoundAtStartRemovesAds() {
        // Paid before launch: the purchase lookup at start removes the ads without any click.
        b_2.setPaid(true);
        AppDriver app = AppDriver.launch();
        AppDriver.idle(300);
        assertEquals(View.GONE, app.find(R.id.prepareAdBanner).getVisibility());
        assertEquals(View.GONE, app.find(R.id.mainRemoveAdsLyt).getVisibility());
        assertFalse(playToGo(app).shown);
    }
}
