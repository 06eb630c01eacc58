// Stand-in for Play Billing's BillingClient. It answers unpaid unless a test calls setPaid(true).
package c3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.ArrayList;
import java.util.List;

import adcontent.LoadedAd;
import app.alias.tasks.e_2;

public class b_2 {
    private static boolean paid;
    private static boolean productLoaded = true;

    // d.A holds the s_2 with the purchases-updated listener; f is the billing logger.
    public final m3_2 d;
    public final m3_2 f = new m3_2(null);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b_2(e_2 listener) {
        d = new m3_2(new s_2(listener));
    }

    // Test switches: whether this account pays, and whether the product query finds the product.
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void setProductLoaded(boolean value) {
        productLoaded = value;
    }

    public void queryProduct(String productId, a.c_2 listener) {
        handler.post(() -> {
            ArrayList products = new ArrayList();
            if (productLoaded) {
                products.add(new LoadedAd(productId));
                listener.g(new g_2(g_2.OK), products);
            } else {
                listener.g(new g_2(g_2.ITEM_UNAVAILABLE), products);
            }
        });
    }

    // Owned purchases (product ids) arrive at the purchases-updated listener.
    public void queryPurchases(String productId) {
        handler.post(() -> {
            ArrayList owned = new ArrayList();
            if (paid) {
                owned.add(productId);
            }
            deliver(new g_2(g_2.OK), owned);
        });
    }

    public void launchBillingFlow(Activity activity, LoadedAd product) {
        handler.post(() -> {
            if (paid) {
                ArrayList bought = new ArrayList();
                bought.add(product.productId);
                deliver(new g_2(g_2.OK), bought);
            } else {
                deliver(new g_2(g_2.USER_CANCELED), null);
            }
        });
    }

    private void deliver(g_2 result, List purchases) {
        e_2 listener = ((s_2) d.A).a;
        if (listener != null) {
            listener.a(result, purchases);
        }
    }
}
