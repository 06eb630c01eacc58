/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind fixed at construction,
 * on the two objects it holds. Each branch of run casts target and arg to the types it needs, so
 * the creator must pair a kind with objects of exactly those types or run fails with a
 * ClassCastException. Both constructors fill the same three final fields and differ only in
 * parameter order. Any kind without its own case, 11 included, falls to the default ad-loading
 * branch.
 */
package app.ui;

import app.alias.tasks.e_2;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.g_2;
import androidx.appcompat.widget.k_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import c3.p_2;
import c3.s_2;

import com.google.android.gms.internal.ads.b51;
import com.google.android.gms.internal.ads.m8_2;
import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.v01;
import com.google.android.gms.internal.measurement.m3_2;

import e2.h_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import o0.f_2;

import p2.l_2;

import w2.d_2;

import w3.a2_2;
import w3.d2_2;

import y2.j_2;

import y3.f0_2;

import z.m_2;
import z.o_2;

import z2.i_2;

/* A Runnable whose action is chosen by kind. */
public final class ActionRunner implements Runnable {
    /**
     * Picks the branch in run; it is final, so a runner repeats the same action every time it
     * runs.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Order is target, kind, arg; CategoryFragment's new ActionRunner(this, 0, v) gives target =
     * the fragment, kind = 0, arg = the clicked View, and run then calls v.setEnabled(true).
     */
    public ActionRunner(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Takes arg first and kind last; swapping target and arg changes which object each branch
     * casts.
     */
    public ActionRunner(Object arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 through 9 behave identically: arg must be a View and target is ignored.
            case 0 -> ((View) arg).setEnabled(true);
            case 1 -> ((View) arg).setEnabled(true);
            case 2 -> ((View) arg).setEnabled(true);
            case 3 -> ((View) arg).setEnabled(true);
            case 4 -> ((View) arg).setEnabled(true);
            case 5 -> ((View) arg).setEnabled(true);
            case 6 -> ((View) arg).setEnabled(true);
            case 7 -> ((View) arg).setEnabled(true);
            case 8 -> ((View) arg).setEnabled(true);
            case 9 -> ((View) arg).setEnabled(true);

            // The menu callback is told about the menu only when both exist. The popup is
            // considered only when the view in F has a window token; it is stored in Q if b() is
            // already true, or after d(0, 0, false, false) when f is non-null. S is cleared on
            // every path.
            case 10 -> {
                k_2 presenter = (k_2) target;
                o_2 menu = presenter.A;
                if (menu != null) {
                    m_2 callback = menu.e;
                    if (callback != null) {
                        callback.c(menu);
                    }
                }
                View menuView = (View) presenter.F;
                if (menuView != null && menuView.getWindowToken() != null) {
                    g_2 popup = (g_2) arg;
                    boolean shown;
                    if (popup.b()) {
                        shown = true;
                    } else if (popup.f != null) {
                        popup.d(0, 0, false, false);
                        shown = true;
                    } else {
                        shown = false;
                    }
                    if (shown) {
                        presenter.Q = popup;
                    }
                }
                presenter.S = null;
            }

            // Only writes target into arg's y field.
            case 12 -> ((f_2) arg).y = target;
            case 13 -> ((Application) arg).unregisterActivityLifecycleCallbacks((f_2) target);

            // Invokes the reflected method on arg with target as its first argument: the form with
            // a reason string when d was found, else e. Other RuntimeExceptions are dropped
            // silently, and checked throwables from reflection are logged.
            case 14 -> {
                try {
                    Method performStop = o0.g_2.d;
                    if (performStop != null) {
                        performStop.invoke(arg, target, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        o0.g_2.e.invoke(arg, target, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // only the plain "Unable to stop" failure is passed on
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
            }

            case 15 -> {
                ((h_2) target).getClass();
                throw null;
            }

            case 16 -> {
                Object lock = target;
                try {
                    ((Runnable) arg).run();
                } catch (Throwable e) {
                    a.m_2.v(lock);
                    throw null;
                }
                a.m_2.v(lock);
                throw null;
            }

            // Logs workSpec.a under the tag r2.a_2.d before passing workSpec to e on target's a
            // field.
            case 17 -> {
                p2.o_2 logger = p2.o_2.j();
                String tag = r2.a_2.d;
                j_2 workSpec = (j_2) arg;
                logger.c(tag, String.format("Scheduling work %s", workSpec.a));
                ((r2.a_2) target).a.e(workSpec);
            }

            // Each controller gets the same value from target's e, stored in its b and then passed
            // with its own d field to its d method.
            case 18 -> {
                for (v2.c_2 controller : (List<v2.c_2>) arg) {
                    Object state = controller.b = ((d_2) target).e;
                    controller.d(controller.d, state);
                }
            }

            // b() on arg runs even if target's run throws; the exception still propagates
            // afterwards.
            case 19 -> {
                try {
                    ((Runnable) target).run();
                } finally {
                    ((i_2) arg).b();
                }
            }

            case 20 -> updateWorkerFuture();

            case 21 -> {
                // Logs O0(24, 7, p_2.j), then hands the listener that same result with a new empty
                // list.
                c3.b_2 client = (c3.b_2) arg;
                a.c_2 listener = (a.c_2) target;
                m3_2 logger = client.f;
                c3.g_2 result = p_2.j;
                logger.m(l6.b_2.O0(24, 7, result));
                listener.g(result, new ArrayList<>());
            }

            // Same logging as kind 21 with 3 instead of 7; the listener is only null-checked, not
            // called.
            case 22 -> {
                c3.b_2 client = (c3.b_2) arg;
                a.b_2 listener = (a.b_2) target;
                client.f.m(l6.b_2.O0(24, 3, p_2.j));
                listener.getClass();
            }

            // Acts only while the future is still pending: it is cancelled with interruption, a
            // message is logged and onTimeout runs if given.
            case 23 -> {
                Future<?> future = (Future<?>) arg;
                Runnable onTimeout = (Runnable) target;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                            "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }

            // With a listener set, result goes to it with a null second argument; without one the
            // result is dropped and only a message is logged.
            case 24 -> {
                c3.b_2 client = (c3.b_2) arg;
                c3.g_2 result = (c3.g_2) target;
                e_2 purchasesListener = ((s_2) client.d.A).a;
                m3_2 broadcastHolder = client.d;
                if (purchasesListener != null) {
                    ((s_2) broadcastHolder.A).a.a(result, null);
                } else {
                    s_2 manager = (s_2) broadcastHolder.A;
                    int code = s_2.e;
                    manager.getClass();
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                            "No valid listener is set in BroadcastManager");
                }
            }

            case 25 -> {
                d2_2 adView = (d2_2) arg;
                s4.a_2 wrapper = (s4.a_2) target;
                adView.getClass();
                // The cast fails if the wrapper holds something other than a View.
                View view = (View) s4.b_2.d0(wrapper);
                adView.k.addView(view);
            }

            case 26 -> {
                x3.g_2 host = (x3.g_2) arg;
                Drawable drawable = (Drawable) target;
                ((x3.h_2) host.c).z.getWindow().setBackgroundDrawable(drawable);
            }

            // If c.a throws m8_2, uri keeps the plain parsed URL, the failure is logged and
            // reported, and h.a still receives the URL.
            case 27 -> {
                e4.a_2 jsInterface = (e4.a_2) arg;
                String url = (String) target;
                jsInterface.getClass();
                Uri uri = Uri.parse(url);
                try {
                    uri = jsInterface.c.a(uri, jsInterface.a_3, jsInterface.b, null);
                } catch (m8_2 e) {
                    f0_2.f("Failed to append the click signal to URL: ", e);
                    v3.l_2.A.g.h("TaggingLibraryJsInterface.recordClick", e);
                }
                jsInterface.h.a(uri.toString(), null);
            }

            case 28 -> {
                e4.b_2 signals = (e4.b_2) arg;
                p90[] holder = (p90[]) target;
                signals.getClass();
                // Only the first element is used; an empty array throws, and a null first element
                // means nothing is passed on.
                p90 first = holder[0];
                if (first != null) {
                    v01 future = r4.a_2.A0(first);
                    signals.C.b(future);
                }
            }

            // A RemoteException from Q2 is logged and not rethrown, so the runner completes
            // normally.
            default -> {
                q3.e_2 adLoader = (q3.e_2) arg;
                a2_2 request = (a2_2) target;
                adLoader.getClass();
                try {
                    adLoader.b.Q2(b51.p(adLoader.a, request));
                } catch (RemoteException e) {
                    f0_2.h("Failed to load ad.", e);
                }
            }
        }
    }

    /**
     * Holds target's E lock, so reading F and updating G form one step for any other code locking
     * E. With F set, G gets a new l_2 through i; otherwise arg, which must be a c6.a_2, goes to G
     * through k.
     */
    private void updateWorkerFuture() {
        synchronized (((ConstraintTrackingWorker) target).E) {
            if (((ConstraintTrackingWorker) target).F) {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                l_2 retryResult = new l_2();
                worker.G.i(retryResult);
            } else {
                ((ConstraintTrackingWorker) target).G.k((c6.a_2) arg);
            }
        }
    }
}
