// The TaskRunnable kinds the app does not construct, run through their stand-ins.
package app.alias.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import androidx.fragment.app.*;
import androidx.lifecycle.*;
import com.google.android.material.sidesheet.SideSheetBehavior;
import endicon.*;
import installations.InstallationsClient;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import persistence.*;
import scheduling.WorkScheduler;
import sheets.SettleTracker;

/**
 * Each test runs new TaskRunnable(kind, target) once or more and checks what that kind changed on
 * its target.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installationIdIsGeneratedStoredAndKept() {
        // Background work is collected rather than run, so it can be counted.
        List<Runnable> background = new ArrayList<>();
        EntryStore store = new EntryStore();
        InstallationsClient client = new InstallationsClient(new core.AppContainer(context), store, background::add);
        // Kind 7 creates an id, stores it as UNREGISTERED and caches that same entry. Kind 99 then
        // keeps both the stored and cached entry. Each run queues one background task, giving 2.
        run(7, client);
        InstallationEntry stored = store.read();
        assertNotNull(stored.fid);
        assertEquals(RegistrationStatus.UNREGISTERED, stored.status);
        assertSame(stored, client.cachedEntry);
        run(99, client);
        assertSame(stored, store.read());
        assertSame(stored, client.cachedEntry);
        assertEquals(2, background.size());
    }

    @Test
    public void recreationAndOneShotKinds() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // On a live activity, kind 8 followed by running the main looper destroys it. On a
        // finishing activity, the controller still holds the same instance afterwards.
        run(8, activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed());
        activity = controller.get();
        activity.finish();
        run(8, activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, controller.get());

        // The fully-drawn report and the saved state are handed over once.
        List<Object> got = new ArrayList<>();
        androidx.activity.j_2 drawn = new androidx.activity.j_2();
        drawn.z = () -> got.add("drawn");
        // Run twice, the z callback fires only once, so got holds a single "drawn".
        run(5, drawn);
        run(5, drawn);
        w_2 fragment = new w_2();
        fragment.l0 = new f1_2();
        Bundle state = fragment.B = new Bundle();
        // The bundle in B is handed to the restored state and B is cleared, so it cannot be handed
        // over twice.
        run(11, fragment);
        assertSame(state, fragment.l0.C.restored);
        assertNull(fragment.B);
        assertEquals(List.of("drawn"), got);
    }

    @Test
    public void lifecycleWorkAndSheetKinds() {
        // Pause, then stop, are sent only when no activity is resumed (z), then started (y).
        g0 resumed = new g0(), started = new g0(), none = new g0();
        resumed.z = 1;
        started.y = 1;
        // With z at 1 the owner stays INITIALIZED. With only y at 1 it reaches STARTED and B stays
        // false. With neither it ends CREATED with A and B both true.
        for (g0 owner : List.of(resumed, started, none)) run(12, owner);
        assertEquals(Lifecycle.State.INITIALIZED, resumed.D.getCurrentState());
        assertEquals(Lifecycle.State.STARTED, started.D.getCurrentState());
        assertEquals(Lifecycle.State.CREATED, none.D.getCurrentState());
        assertEquals(List.of(false, true, true), List.of(started.B, none.A, none.B));

        WorkScheduler scheduler = new WorkScheduler();
        // The executor runs inline, so both pending tasks run in order during the call and the
        // queue ends empty.
        scheduler.executor = (execution.TaskExecutor) Runnable::run;
        List<String> ran = new ArrayList<>();
        scheduler.pending.addAll(List.of(() -> ran.add("a"), () -> ran.add("b")));
        run(13, scheduler);
        assertEquals(List.of("a", "b"), ran);
        assertTrue(scheduler.pending.isEmpty());

        // A flung sheet (state 2) moves a step a frame, posting the next one, and then settles at the target.
        SideSheetBehavior sheet = new SideSheetBehavior();
        sheet.i = new SideSheetBehavior.DragHelper();
        // The first run leaves h at 2 and settlingPosted true. The second puts left at the final
        // 20, sets h to target 3 and clears settlingPosted. With h at 1, a further run leaves it
        // at 1.
        sheet.i.state = sheet.h = 2;
        sheet.i.finalLeft = 20;
        SettleTracker tracker = new SettleTracker();
        tracker.behavior = sheet;
        tracker.targetState = 3;
        tracker.settlingPosted = true;
        run(15, tracker);
        assertTrue(tracker.settlingPosted);
        assertEquals(2, sheet.h);
        run(15, tracker);
        assertEquals(List.of(20, 3, false), List.of(sheet.i.left, sheet.h, tracker.settlingPosted));
        sheet.h = 1;
        run(15, tracker);
        assertEquals(1, sheet.h);
    }

    @Test
    public void viewAndActivityKinds() {
        List<Object> got = new ArrayList<>();
        // Kind 4 calls the given callback directly.
        run(4, (androidx.activity.k_2) () -> got.add("menu"));
        androidx.activity.l_2 activity = Robolectric.buildActivity(androidx.activity.l_2.class).setup().get();
        run(6, activity);
        View view = new View(activity);
        run(9, view);
        run(10, new ArrayList<>(List.of(view)));
        // After kinds 9 and 10 the view is invisible. Kind 16 later leaves it visible.
        assertEquals(View.INVISIBLE, view.getVisibility());
        controls.ToggleControl toggle = new controls.ToggleControl();
        toggle.indicator = new ColorDrawable() { public void jumpToCurrentState() { got.add("jump"); } };
        run(14, toggle);
        ClearIconDelegate clear = new ClearIconDelegate();
        clear.icon = view;
        run(16, clear);
        DropdownIconDelegate dropdown = new DropdownIconDelegate();
        dropdown.autoComplete = new AutoCompleteTextView(activity);
        dropdown.icon = view;
        view.setActivated(dropdown.popupShowing = true);
        // Starting with the popup showing and the icon activated, kind 17 clears both.
        run(17, dropdown);
        // The final check reads state left by the whole sequence: both callbacks, the finishing
        // activity, the shown soft input, the view's visibility and the two cleared flags.
        assertEquals(List.of("menu", "jump", true, true, View.VISIBLE, false, false), List.of(got.get(0), got.get(1), activity.isFinishing(),
                shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible(), view.getVisibility(), view.isActivated(), dropdown.popupShowing));
    }

    /**
     * A fresh TaskRunnable is run synchronously on the test thread for each call.
     */
    static void run(int kind, Object target) {
        new TaskRunnable(kind, target).run();
    }
}
