// The ActionRunner kinds the app does not construct (menu, billing, worker, ad signals).
package app.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.*;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.*;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.android.gms.internal.ads.p90;
import java.util.*;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import recreation.LifecycleCheckCallbacks;

/**
 * Robolectric runs the activities, views, log, and activity thread used below inside the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionRunnerTest {
    /**
     * Callbacks append to this list during a test, and the final assertions check both its
     * contents and its order.
     */
    final List<Object> got = new ArrayList<>();

    @Test
    public void menuKind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View attached = new View(activity);
        activity.setContentView(attached);
        // The overflow popup is offered only from an attached menu view, and kept when it shows.
        k_2 presenter = new k_2();
        // Each kind-10 run calls this callback once, so the three runs below leave three entries.
        presenter.A = new z.o_2();
        presenter.A.e = got::add;
        // S is set in advance to show that the first run clears it, even with no menu view.
        presenter.S = "pending";
        g_2 popup = new g_2();
        run(presenter, 10, popup);
        assertNull(presenter.S);
        // This run has an attached view, but the popup has no anchor in f, so nothing is stored in
        // Q.
        presenter.F = attached;
        run(presenter, 10, popup);
        assertNull(presenter.Q);
        // With an anchor, the run shows the popup and keeps it in Q.
        popup.f = "anchor";
        run(presenter, 10, popup);
        assertTrue(popup.showing);
        assertSame(popup, presenter.Q);
        assertEquals(3, got.size());
    }

    @Test
    public void billingKinds() {
        // The client's listener records each purchases response as its code and list.
        c3.b_2 client = new c3.b_2((result, purchases) -> got.add(result.code + " " + purchases));
        // Kind 21 answers the product-details listener with code -3 and an empty list.
        run((a.c_2) (result, products) -> got.add(result.code + " " + products), 21, client);
        run(c3.p_2.j, 24, client);
        ((c3.s_2) client.d.A).a = null;
        // The two kind-24 runs together add one entry to got and one line to the client's log; the
        // field cleared before this run reaches through client.d.A.
        run(c3.p_2.j, 24, client);
        assertEquals(List.of("-3 []", "-3 null"), got);
        assertEquals(List.of("reason=24 operation=7 code=-3"), client.f.logged);

        // A billing task still running after its timeout is cancelled and the timeout action runs.
        FutureTask<Object> slow = new FutureTask<>(() -> null), done = new FutureTask<>(() -> null);
        // done finishes before kind 23 sees it, so only the unfinished slow task is cancelled and
        // "late" is never recorded.
        done.run();
        run((Runnable) () -> got.add("timeout"), 23, slow);
        run((Runnable) () -> got.add("late"), 23, done);
        // A null action with an unfinished task must not throw.
        run(null, 23, new FutureTask<>(() -> null));
        assertTrue(slow.isCancelled());
        assertEquals(List.of("-3 []", "-3 null", "timeout"), got);
    }

    @Test
    public void workerKinds() {
        r2.a_2 tracker = new r2.a_2();
        y2.j_2 spec = new y2.j_2();
        spec.a = "w1";
        // Kind 17 passes the spec to tracker.a to be scheduled and logs a line with the spec id
        // w1.
        run(tracker, 17, spec);
        assertEquals(List.of(spec), tracker.a.scheduled);
        assertTrue(p2.o_2.instance.lines.contains("DelayedWorkTracker: Scheduling work w1"));

        w2.d_2 constraint = new w2.d_2();
        constraint.e = "met";
        List<v2.c_2> controllers = List.of(new v2.c_2(), new v2.c_2());
        // Only the first controller has a consumer, which receives "met"; the second still gets
        // "met" stored in b.
        controllers.get(0).d = (Consumer<Object>) got::add;
        run(constraint, 18, controllers);
        assertEquals("met", controllers.get(1).b);

        z2.i_2 serial = new z2.i_2();
        serial.queue.add(() -> got.add("next"));
        // The task's IllegalStateException propagates out of kind 19, yet the queued task still
        // runs, as the final got check shows.
        assertThrows(IllegalStateException.class, () -> run((Runnable) () -> { throw new IllegalStateException(); }, 19, serial));

        ConstraintTrackingWorker retry = new ConstraintTrackingWorker(), follow = new ConstraintTrackingWorker();
        // With F set, kind 20 puts a p2.l_2 result in G; follow, without F, instead links G to the
        // future as its source.
        retry.F = true;
        c6.a_2 future = new c6.a_2() {};
        run(retry, 20, future);
        run(follow, 20, future);
        assertTrue(retry.G.value instanceof p2.l_2);
        assertSame(future, follow.G.source);
        assertEquals(List.of("met", "next"), got);
    }

    @Test
    public void adSignalKinds() {
        // A click URL gets the click signal; without one it goes unchanged and the failure is tracked.
        e4.a_2 js = new e4.a_2();
        // This first run happens before any signal is set.
        run("https://ad.test/c", 27, js);
        js.c.signal = "s1";
        run("https://ad.test/c", 27, js);
        assertEquals(List.of("https://ad.test/c", "https://ad.test/c?ms=s1"), js.h.urls);
        List<String> tracked = v3.l_2.A.g.errors;
        // Only the most recent tracked error is checked, since other runs may also add entries.
        assertTrue(tracked.get(tracked.size() - 1).startsWith("TaggingLibraryJsInterface.recordClick: "));

        e4.b_2 signals = new e4.b_2();
        p90 signal = new p90();
        // An array holding only null adds nothing; the second run adds just the non-null signal,
        // wrapped so that its value is that signal.
        run(new p90[1], 28, signals);
        run(new p90[] {signal, null}, 28, signals);
        assertEquals(1, signals.C.items.size());
        assertSame(signal, ((r4.a_2) signals.C.items.get(0)).value);

        q3.e_2 loader = new q3.e_2();
        loader.a = "context";
        w3.a2_2 request = new w3.a2_2();
        // Kind 11 hands loader.b a pair of loader.a and the request.
        run(request, 11, loader);
        assertEquals(new Pair<>("context", request), loader.b.request);
    }

    @Test
    public void recreationAndViewKinds() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
        // Kind 12 stores the token in callbacks.y, which is checked at the end.
        run("token", 12, callbacks);
        // The callbacks are registered just before kind 13 so that it has something to unregister.
        activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
        run(callbacks, 13, activity.getApplication());
        // Kind 14 acts on the activity thread with a null target; its only visible effect is the
        // ActivityRecreator log line checked at the end.
        run(null, 14, RuntimeEnvironment.getActivityThread());
        // Kind 15 with a null argument throws NullPointerException.
        assertThrows(NullPointerException.class, () -> run(new e2.h_2(), 15, null));
        // Kind 16 runs the runnable first ("ran" becomes got's first entry) and then throws
        // NullPointerException, even when the runnable itself throws.
        assertThrows(NullPointerException.class, () -> run(got, 16, (Runnable) () -> got.add("ran")));
        assertThrows(NullPointerException.class, () -> run(got, 16, (Runnable) () -> { throw new IllegalStateException(); }));
        // A client with no listener; kind 22 leaves "reason=24 operation=3 code=-3" as its first
        // log line.
        c3.b_2 client = new c3.b_2(null);
        run(new a.b_2() {}, 22, client);
        w3.d2_2 adView = new w3.d2_2();
        adView.k = new FrameLayout(activity);
        View ad = new View(activity);
        // Kind 25 puts the ad view into adView.k as its first child.
        run(new s4.b_2(ad), 25, adView);
        x3.h_2 overlay = new x3.h_2();
        overlay.z = activity;
        x3.g_2 host = new x3.g_2();
        host.c = overlay;
        Drawable background = new ColorDrawable(1);
        // Kind 26 sets the drawable as the background of the overlay activity's window.
        run(background, 26, host);
        // Unregistered callbacks miss the destroy, so they keep the activity; a failed stop is only logged.
        controller.destroy();
        // Comparing two lists in one assertion reports every mismatch together on failure.
        assertEquals(List.of("token", "ran", "reason=24 operation=3 code=-3", ad, background, activity, "Exception while invoking performStopActivity"),
                List.of(callbacks.y, got.get(0), client.f.logged.get(0), adView.k.getChildAt(0), Shadows.shadowOf(activity.getWindow()).getBackgroundDrawable(),
                        callbacks.activity, ShadowLog.getLogsForTag("ActivityRecreator").get(0).msg));
    }

    /**
     * The runner runs right away on the test thread, so its effects can be asserted on the next
     * line.
     */
    static void run(Object target, int kind, Object arg) {
        new ActionRunner(target, kind, arg).run();
    }
}
