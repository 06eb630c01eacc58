/*
 * Provides one Runnable whose action is chosen by taskId, with target cast to a different type in
 * each case. One class therefore serves many posted or delayed jobs: retrying ad loads, resetting
 * flags, running a pending action once, recreating an activity, showing the soft keyboard,
 * restoring saved state, moving a lifecycle to pause and stop, continuing side-sheet settling, and
 * refreshing end icons. Any taskId without a case, such as 7 or anything above 17, runs
 * ensureRegistered and needs an InstallationsClient target. Callers must pair each id with the
 * matching target type, or run() throws ClassCastException.
 */
package app.alias.tasks;

import am.itsoft.alias.PrepareActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.l4_2;
import androidx.fragment.app.f1_2;
import androidx.fragment.app.w0_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.g0;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Method;
import java.util.ArrayList;

import ads.AdRequestData;
import ads.BannerView;
import controls.ToggleControl;
import core.AppContainer;
import dispatch.IndexedRunnable;
import endicon.ClearIconDelegate;
import endicon.DropdownIconDelegate;
import execution.TaskExecutor;
import installations.InstallationsClient;
import locks.ProcessLock;
import persistence.EntryStore;
import persistence.InstallationEntry;
import persistence.RegistrationStatus;
import recreation.LifecycleCheckCallbacks;
import recreation.Recreator;
import runnables.PairRunnable;
import scheduling.WorkScheduler;
import sheets.SettleTracker;

public final class TaskRunnable implements Runnable {
    public final int taskId;
    /**
     * This is cast inside run() to the type that taskId requires.
     */
    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * This holds both the class-wide generateFidLock and a cross-process lock while it reads the
     * persisted entry. If the entry has no id, or is marked for migration, it reuses or creates an
     * id and writes the entry back as UNREGISTERED. After both locks are released, it updates the
     * cached entry and hands IndexedRunnable(1) to the background executor.
     */
    private void ensureRegistered() {
        InstallationsClient client = (InstallationsClient) target;
        InstallationEntry persisted;
        synchronized (InstallationsClient.generateFidLock) {
            AppContainer firebaseApp = client.firebaseApp;
            // This check runs before any lock is taken, so a deleted app fails without touching
            // the store.
            firebaseApp.checkNotDeleted();
            ProcessLock lock = ProcessLock.acquire(firebaseApp.applicationContext);
            try {
                persisted = client.persistedStore.read();
                RegistrationStatus status = persisted.status;
                // Entries without an id get one generated and stored as unregistered.
                if (status == RegistrationStatus.NOT_GENERATED || status == RegistrationStatus.ATTEMPT_MIGRATION) {
                    String fid = client.readExistingOrCreateFid(persisted);
                    EntryStore store = client.persistedStore;
                    l4_2 builder = new l4_2(persisted);
                    builder.y = fid;
                    builder.j(RegistrationStatus.UNREGISTERED);
                    persisted = builder.g();
                    store.write(persisted);
                }
            } finally {
                // The lock is released in finally, so a failed read or write still frees it. A
                // null lock is skipped.
                if (lock != null) {
                    lock.release();
                }
            }
        }

        // This runs after the synchronized block, so the cache update and the background task
        // happen without holding either lock.
        client.updateCachedEntry(persisted);
        client.backgroundExecutor.execute(
                new IndexedRunnable(1, client));
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                ((PrepareActivity) target).teamTapPending = false;
                break;

            case 1:
                ((AdLoadCallback) target).activity.loadInterstitial();
                break;

            case 2: {
                AdListenerCallback al = (AdListenerCallback) target;

                // This is posted by AdListenerCallback ten seconds after a banner fails to load,
                // and it reloads the banner with a new request.
                BannerView banner = al.activity.adBanner;
                CallbackAdapter adapter = new CallbackAdapter(16);
                banner.load(new AdRequestData(adapter));

                break;
            }

            case 3: {
                CallbackAdapter ca = (CallbackAdapter) target;

                // The adapter's delegate must be a PrepareActivity. Any existing adLoader is
                // replaced by a new one.
                PrepareActivity activity = (PrepareActivity) ca.delegate;
                activity.adLoader = new AdLoader(activity, new CallbackAdapter(0, activity));
                break;
            }

            case 4:
                ((androidx.activity.k_2) target).invalidateOptionsMenu();
                break;

            case 5: {
                androidx.activity.j_2 j2 = (androidx.activity.j_2) target;

                // Clearing z after running it makes any later run of this task do nothing, so the
                // pending action runs once.
                if (j2.z != null) {
                    j2.z.run();
                    j2.z = null;
                }

                break;
            }

            case 6:
                androidx.activity.l_2.b((androidx.activity.l_2) target);
                break;

            case 8: {
                Activity activity = (Activity) target;

                // Recreate through the relaunch call where it is available, else with recreate().
                if (!activity.isFinishing()) {
                    boolean recreated = false;
                    // From P onward, recreate() is used directly and the reflective path is
                    // skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        recreated = true;
                        activity.recreate();
                    } else {
                        boolean x;
                        // x is true only on O and O_MR1. There, the reflected relaunch method must
                        // exist and is called in place of recreate().
                        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                            x = false;
                        } else {
                            x = true;
                        }

                        Method recreateMethod = Recreator.relaunchMethod;
                        // The reflective path needs at least one of the two stop methods. Without
                        // one, it falls through to the plain recreate() below.
                        if ((!x || recreateMethod != null) && (Recreator.stopMethod != null
                                || Recreator.legacyStopMethod != null)) {
                            try {
                                Object activityThread = Recreator.activityThreadField.get(activity);
                                if (activityThread != null) {
                                    Object appRefs = Recreator.appRefsField.get(activity);
                                    if (appRefs != null) {
                                        final Application app = activity.getApplication();
                                        final LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                                        // The lifecycle callbacks are registered before the call.
                                        // PairRunnable 12 is posted before the call and
                                        // PairRunnable 13 after it, in finally, so 13 is posted
                                        // even if the call throws.
                                        app.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = Recreator.mainHandler;
                                        handler.post(new PairRunnable(callbacks,
                                                activityThread, 12));
                                        try {
                                            if (x) {
                                                // This is the reflective relaunch on O and O_MR1,
                                                // called with the activity thread token and fixed
                                                // false, zero and null arguments.
                                                recreateMethod.invoke(appRefs, activityThread, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                            recreated = true;
                                        } finally {
                                            handler.post(new PairRunnable(app, callbacks, 13));
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {
                                // ignored
                            }
                        }
                    }

                    // This covers every failure above, since any Throwable leaves recreated false
                    // unless recreation had already completed.
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                break;
            }

            case 9: {
                View view = (View) target;
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The view's context must provide an InputMethodManager. A flags value of 0
                // requests the keyboard with no extra options.
                imm.showSoftInput(view, 0);
                break;
            }

            case 10: {
                ArrayList<View> arrayList = (ArrayList<View>) target;

                // This passes the list to w0_2.a with View.INVISIBLE.
                w0_2.a(View.INVISIBLE, arrayList);
                break;
            }

            case 11: {
                w_2 w = (w_2) target;

                f1_2 f = w.l0;
                Bundle b = w.B;

                // The saved Bundle B is handed to f.C and then cleared, so it is applied only
                // once.
                f.C.b(b);
                w.B = null;
                break;
            }

            case 12: {
                g0 owner = (g0) target;

                int i = owner.z;
                LifecycleRegistry registry = owner.D;

                // ON_PAUSE is dispatched only when z is 0, and it sets A. ON_STOP follows only
                // when y is also 0 and A is set, so a stop never comes before its pause.
                if (i == 0) {
                    owner.A = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }

                if (owner.y == 0 && owner.A) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);

                    // B records that ON_STOP has been dispatched.
                    owner.B = true;
                }

                break;
            }

            case 13: {
                WorkScheduler scheduler = (WorkScheduler) target;

                // The scheduler's executor must be a TaskExecutor, and DispatchTask 7 runs on it
                // rather than on the posting thread.
                DispatchTask task = new DispatchTask(7, scheduler);

                TaskExecutor k = (TaskExecutor) scheduler.executor;

                k.execute(task);
                break;
            }

            case 14: {
                ToggleControl control = (ToggleControl) target;

                // The indicator jumps straight to its current state, skipping any running
                // state-change animation.
                control.indicator.jumpToCurrentState();
                break;
            }

            case 15: {
                SettleTracker tracker = (SettleTracker) target;

                // The flag is cleared first, so continueSettling can post this task again for the
                // next frame.
                tracker.settlingPosted = false;
                // The drag helper i may be null. continueSettling(true) returns true while the
                // sheet is still moving.
                if (((SideSheetBehavior) tracker.behavior).i != null && ((SideSheetBehavior) tracker.behavior).i.continueSettling(true)) {
                    // The drag helper moves the side sheet one step; while it is still settling as a result of previously firing a
                    // flinging event, redraw the view at the next frame with the said state in order to accommodate the
                    // state change.
                    tracker.continueSettling(tracker.targetState);
                    break;
                }
                int h = ((SideSheetBehavior) tracker.behavior).h;
                // When h is 2 and the helper has stopped, s(targetState) is called with the
                // tracker's target state.
                if (h == 2) {
                    // Set the side sheet to the closest stable state if required.
                    SideSheetBehavior sh = (SideSheetBehavior) tracker.behavior;
                    sh.s(tracker.targetState);
                    break;
                }
                break;
            }

            case 16: {
                ClearIconDelegate delegate = (ClearIconDelegate) target;

                // The clear icon is always updated with true in this case.
                delegate.updateIcon(true);
                break;
            }

            case 17: {
                DropdownIconDelegate dropdown = (DropdownIconDelegate) target;

                boolean shouldShow = dropdown.autoComplete.isPopupShowing();
                // The icon is updated from the live popup state, and that state is then stored as
                // popupShowing for later comparisons.
                dropdown.updateIcon(shouldShow);

                dropdown.popupShowing = shouldShow;
                break;
            }

            default:
                // This covers taskId 7 and any other value without a case.
                ensureRegistered();
                break;
        }
    }
}
