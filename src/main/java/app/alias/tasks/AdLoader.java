package app.alias.tasks;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;

import java.util.List;

import adcontent.LoadedAd;
import c3.b_2;
import c3.g_2;

/**
 * The remove-ads purchase controller. It asks the billing client for the product, which goes to
 * callback.setActivityCallback (null when there is none), and for owned purchases. An owned or
 * newly purchased remove-ads product is recorded, and the status pipeline takes the ads away.
 */
public final class AdLoader implements e_2, a.c_2 {
    public static final String PRODUCT_ID = "remove_ads";
    public final PrepareActivity activity;
    public final CallbackAdapter callback;
    public b_2 billingClient;

    public AdLoader(PrepareActivity activity, CallbackAdapter callback) {
        this.activity = activity;
        this.callback = callback;
        try {
            billingClient = new b_2(this);
            billingClient.queryPurchases(PRODUCT_ID);
            billingClient.queryProduct(PRODUCT_ID, this);
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void load(LoadedAd product) {
        try {
            billingClient.launchBillingFlow(activity, product);
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    /**
     * The product query's answer.
     */
    @Override
    public final void g(g_2 result, List products) {
        try {
            LoadedAd product = null;
            if (result.code == g_2.OK && products != null && !products.isEmpty()) {
                product = (LoadedAd) products.get(0);
            }
            callback.setActivityCallback(product);
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    /**
     * Purchase results. Cancelled or failed results and a null list change nothing.
     */
    @Override
    public final void a(g_2 result, List purchases) {
        try {
            if (result.code == g_2.OK && purchases != null && purchases.contains(PRODUCT_ID)) {
                activity.purchaseChecker.setPurchased();
                activity.scheduleTask(4);
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }
}
