/*
 * A multipurpose callback whose integer kind picks the behaviour it serves, with one delegate
 * field holding the object that behaviour acts on. The constructors fill delegate for each kind: a
 * map, a deque, an ad request builder, a latch, the application context, a parsed list of ad
 * entries, or an object the caller supplies. Most interface methods cast delegate to the one type
 * they expect, so an instance only works for the methods that match how it was built; any other
 * pairing fails with a ClassCastException. Calls are forwarded to that delegate: menu and toolbar
 * events, measurement and error logging, crash breadcrumbs, network responses, task results and
 * live-data status changes.
 */
package app.alias.tasks;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import app.mainmenu.MainMenuFragment;
import newgame.NewGameFragment;
import app.round.RoundFragment;
import app.ui.LiveDataObserver;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.o1_2;
import androidx.appcompat.widget.o2_2;
import androidx.fragment.app.i0_2;
import androidx.lifecycle.Observer;

import admodel.AdEntry;
import adcontent.LoadedAd;
import adlog.AdLog;
import adrequest.AdRequestBuilder;
import adsruntime.AdsRuntime;
import analytics.AnalyticsEventListener;
import api.ApiFailure;
import appset.AppSetClient;
import breadcrumbs.BreadcrumbProvider;
import clients.ConnectionFailedHandler;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.t01;

import connection.ConnectionFailureListener;

import crashlytics.BreadcrumbSink;
import crashlytics.BreadcrumbTask;
import crashlytics.CrashController;
import crashlytics.CrashCore;
import crashlytics.TaskAwait;
import crashlytics.UncaughtExceptionTask;

import helpers.TaskHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import loader.LoaderCallback;

import measurement.ErrorEventSink;
import measurement.EventLogger;
import measurement.HttpResponseListener;
import measurement.LogChannel;
import measurement.MeasurementComponent;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.NetworkScheduler;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import outcomes.ConnectionOutcome;
import results.ResultEntry;
import settings.SettingsSource;
import signals.SignalGenerator;
import signals.SignalWebView;
import status.StatusEvent;
import status.StatusState;
import styles.StyleReader;

import work.CancelListener;
import work.FailureListener;
import work.PendingTask;
import work.PendingTaskImpl;
import work.ResultContinuation;
import work.SuccessListener;

public final class CallbackAdapter implements Observer, o1_2, o2_2, MenuCallback, StyleReader, androidx.emoji2.text.k_2, t01, ConnectionFailureListener, ResultContinuation, ErrorEventSink, HttpResponseListener, SuccessListener, FailureListener, CancelListener, BreadcrumbProvider, AnalyticsEventListener {
    // Selects which of the callback behaviours this instance provides
    public final int kind;
    /**
     * Runtime type depends on the constructor used; setAnalyticsReceiver replaces it after
     * construction, and some kinds leave it null.
     */
    public Object delegate;
    
    /**
     * Kind 13 gets an empty HashMap and kind 15 gets null. Kind 16 gets an AdRequestBuilder. Kind
     * 27 keeps the default null, and every other kind gets an empty ArrayDeque, so kind 3, for
     * example, starts with a deque.
     */
    public CallbackAdapter(int kind) {
        super();
        this.kind = kind;
        if (kind == 13) {
            this.delegate = new HashMap();
        } else if (kind == 15) {
            this.delegate = null;
        } else if (kind == 16) {
            // Registers the emulator as a test device by default
            AdRequestBuilder adsBuilder = new AdRequestBuilder();
            this.delegate = adsBuilder;
            // applyAdapterExtras removes this same ID again when its extras set the live-ads flag.
            adsBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        } else if (kind != 27) {
            this.delegate = new ArrayDeque();
        }
    }
    
    /**
     * Keeps the application-wide context, so the instance does not hold the passed Context, such
     * as an activity, in memory.
     */
    public CallbackAdapter(Context context) {
        super();
        this.kind = 12;
        this.delegate = context.getApplicationContext();
    }
    
    /**
     * The latch starts at one, so the first of releaseLatch, onFailure or releaseLatchOnResult
     * frees every waiter. Later calls change nothing, because countDown at zero is a no-op.
     */
    public CallbackAdapter(Object unused) {
        super();
        this.kind = 24;
        this.delegate = new CountDownLatch(1);
    }
    
    /**
     * Only sets up the given behavior, and delegate stays null. Both clamps keep values within 0
     * to 1, so 0.1 and 0.6 pass through unchanged.
     */
    public CallbackAdapter(com.google.android.material.behavior.SwipeDismissBehavior behavior) {
        super();
        this.kind = 26;
        behavior.getClass();
        behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        behavior.d = 0;
    }
    
    /**
     * A null array gives an empty list, and elements that are not JSON objects are skipped. For
     * example, an array holding an object, the number 5 and another object yields two AdEntry
     * items.
     */
    public CallbackAdapter(JSONArray jsonArray) {
        super();
        this.kind = 14;
        ArrayList result = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    result.add(new AdEntry(jsonObject));
                }
            }
        }
        this.delegate = result;
    }
    
    /**
     * The caller must pass a delegate whose type matches what the chosen kind's methods cast it
     * to.
     */
    public CallbackAdapter(int constructorOverload, Object delegate) {
        super();
        this.kind = constructorOverload;
        this.delegate = delegate;
    }
    
    /**
     * Builds an object holding the event name and a nested object with every bundle entry, as
     * returned by Bundle.get. For example, event "end" with a bundle holding score=3 gives
     * {"name":"end","parameters":{"score":3}}. JSONObject.put throws JSONException for values it
     * cannot store, such as non-finite doubles.
     */
    public static String toEventJson(Bundle bundle, String event) throws JSONException {
        JSONObject jsonEvent = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        Iterator iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String)iterator.next();
            jsonParams.put(key, bundle.get(key));
        }
        jsonEvent.put("name", event);
        jsonEvent.put("parameters", jsonParams);
        return jsonEvent.toString();
    }
    
    /**
     * Needs the kind 16 delegate. The extras are stored under the adapter's class name, replacing
     * any bundle stored earlier under that key. A missing "_emulatorLiveAds" key reads as false,
     * so the default test device ID stays in that case.
     */
    public final void applyAdapterExtras(Bundle extras) {
        AdRequestBuilder adsBuilder = (AdRequestBuilder)this.delegate;
        adsBuilder.getClass();
        String adapterClassName = AdMobAdapter.class.getName();
        adsBuilder.networkExtras.putBundle(adapterClassName, extras);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && (extras.getBoolean("_emulatorLiveAds"))) {
            AdRequestBuilder adsBuilder1 = (AdRequestBuilder)this.delegate;
            adsBuilder1.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }
    
    /**
     * For kind 7 the result is true only when the view's presenter is set and the check on its
     * toolbar returns true. For every other kind the result is always false.
     */
    @Override
    public final boolean canHandleMenuItem(MenuModel menu, MenuItem item) {
        boolean result = false;
        switch (this.kind) {
            case 7: {
                androidx.appcompat.widget.n_2 actionMenuPresenter = ((ActionMenuView)this.delegate).b0;
                if (actionMenuPresenter != null && ((Toolbar)((LiveDataObserver)actionMenuPresenter).target).h0.u()) {
                    result = true;
                }
                return result;
            }
            default: {
                Toolbar actionBarView = (Toolbar)this.delegate;
                actionBarView.getClass();
                return false;
            }
        }
    }
    
    /**
     * Kind 7 passes the change on to the view's own callback, if one is set. Other kinds notify
     * each entry in the toolbar's listener list unless the overflow object exists and reports
     * true. Iterating a CopyOnWriteArrayList uses a snapshot, so listeners added or removed during
     * the loop do not disturb it.
     */
    @Override
    public final void dispatchMenuChanged(MenuModel menu) {
        switch (this.kind) {
            case 7: {
                MenuCallback callback = ((ActionMenuView)this.delegate).T;
                if (callback != null) {
                    callback.dispatchMenuChanged(menu);
                }
                return;
            }
            default: {
                androidx.appcompat.widget.k_2 overflowMenu = ((Toolbar)this.delegate).y.R;
                if (!(overflowMenu != null && overflowMenu.e())) {
                    Iterator it = ((CopyOnWriteArrayList)((Toolbar)this.delegate).h0.A).iterator();
                    while (it.hasNext()) {
                        ((i0_2)it.next()).a.s();
                    }
                }
                Toolbar toolbar = (Toolbar)this.delegate;
                toolbar.getClass();
                return;
            }
        }
    }
    
    /**
     * Needs a ConnectionFailedHandler delegate and passes the outcome on unchanged.
     */
    @Override
    public final void forwardAdRequest(ConnectionOutcome adRequest) {
        ConnectionFailedHandler handler = (ConnectionFailedHandler)this.delegate;
        handler.onConnectionFailed(adRequest);
    }
    
    /**
     * Only an empty or null event name is accepted, since TextUtils.isEmpty is true for both; a
     * named event throws. Accepted calls log "_err" with origin "auto", the given params and the
     * current wall-clock time, passing both flags as true.
     */
    @Override
    public final void logErrorEvent(String event, Bundle params) {
        if (!TextUtils.isEmpty(event)) {
            EventLogger logger = (EventLogger)this.delegate;
            logger.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventLogger logger = (EventLogger)this.delegate;
        MeasurementHost host = (MeasurementHost)logger.owner;
        host.clock.getClass();
        logger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
    }
    
    /**
     * Needs a NetworkScheduler delegate; every response argument, including a null cause or body,
     * goes through unchanged.
     */
    @Override
    public final void onHttpResponse(String encodedUrl, int statusCode, Throwable cause, byte[] responseBody, Map responseHeaders) {
        NetworkScheduler scheduler = (NetworkScheduler)this.delegate;
        scheduler.handleResponse(encodedUrl, statusCode, cause, responseBody, responseHeaders);
    }
    
    @Override
    public final void releaseLatch() {
        ((CountDownLatch)this.delegate).countDown();
    }
    
    /**
     * First cancels every pending post on the popup's handler, since a null token matches all of
     * them. It then finds the position of menu among the shown menus and returns without
     * scheduling anything if the menu is not shown.
     */
    @Override
    public final void g(MenuModel menu, MenuEntry item) {
        PopupInfo nextEntry = null;
        ((CascadingPopup)this.delegate).handler.removeCallbacksAndMessages(null);
        int menuIndex = -1;
        int j = 0;
        int count = ((CascadingPopup)this.delegate).shownMenus.size();
        while (j < count) {
            PopupInfo info = (PopupInfo)((CascadingPopup)this.delegate).shownMenus.get(j);
            if (menu != info.menu) {
                ++j;
                continue;
            }
            menuIndex = j;
            break;
        }
        if (menuIndex == -1) {
            return;
        }
        int nextIndex = menuIndex + 1;
        // When menu is the last one shown, nextEntry stays null. For example, with shown menus A,
        // B and C, menu B gives index 1 and next entry C, while menu C gives null.
        if (nextIndex < ((CascadingPopup)this.delegate).shownMenus.size()) {
            PopupInfo nextTrackedInfo = (PopupInfo)((CascadingPopup)this.delegate).shownMenus.get(nextIndex);
            nextEntry = nextTrackedInfo;
        }
        // The runnable also receives this, which lets it reach the popup through delegate.
        HoverRunnable runnable = new HoverRunnable(this, nextEntry, item, menu, 0);
        long delay = 200L;
        // Handler.postAtTime measures time in uptime, so the target is 200 ms after now on that
        // clock. Using menu as the token lets n cancel exactly this post.
        long uptime = SystemClock.uptimeMillis() + delay;
        ((CascadingPopup)this.delegate).handler.postAtTime(runnable, menu, uptime);
    }
    
    /**
     * A failure releases the same one-count latch as a result, so a waiter is freed whatever the
     * outcome.
     */
    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch)this.delegate).countDown();
    }
    
    /**
     * Records the error under a fixed tag, then reports an "sgf" event through the SignalGenerator
     * delegate. The event's reason is error.getMessage(), which can be null.
     */
    @Override
    public final void s(Throwable error) {
        AdsRuntime runtime = AdsRuntime.instance;
        runtime.errorTracker.recordError("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalGenerator generator = (SignalGenerator)this.delegate;
        TaskHelpers.reportEvent(generator.eventSink, generator.eventConfig, "sgf", new Pair("sgf_reason", error.getMessage()));
        AdLog.logError("Failed to initialize webview for loading SDKCore. ", error);
    }
    
    /**
     * The cast throws if the object is not a SignalWebView; otherwise the call only logs success.
     */
    @Override
    public final void h(Object webview) {
        SignalWebView webviewObj = (SignalWebView)webview;
        AdLog.logInfo("Initialized webview successfully for SDKCore.");
    }
    
    /**
     * With no sink registered the breadcrumb is dropped silently until setAnalyticsReceiver
     * supplies one. The timestamp is relative to the controller's start time: a start of 1000 and
     * a current time of 4500 give 3500. The breadcrumb is posted to the core's worker rather than
     * recorded inline.
     */
    @Override
    public final void logBreadcrumb(Bundle bundle, String name) {
        BreadcrumbSink crashlyticsListener = (BreadcrumbSink)this.delegate;
        if (crashlyticsListener != null) {
            try {
                String message = "$A$:" + toEventJson(bundle, name);
                CrashController crashlyticsController = crashlyticsListener.controller;
                crashlyticsController.getClass();
                long timestamp = System.currentTimeMillis() - crashlyticsController.startTime;
                CrashCore breadcrumbSource = crashlyticsController.core;
                breadcrumbSource.getClass();
                BreadcrumbTask breadcrumb = new BreadcrumbTask(breadcrumbSource, timestamp, message);
                breadcrumbSource.worker.post(breadcrumb);
            } catch (JSONException e) {
                // A serialization failure costs only this breadcrumb; the exception is logged as a
                // warning and not rethrown.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }
    
    /**
     * Replaces whatever delegate the constructor set, so every later logBreadcrumb goes to this
     * sink.
     */
    @Override
    public final void setAnalyticsReceiver(BreadcrumbSink crashlyticsListener) {
        this.delegate = crashlyticsListener;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }
    
    @Override
    public final void releaseLatchOnResult(Object result) {
        ((CountDownLatch)this.delegate).countDown();
    }
    
    /**
     * With zero core threads, a maximum of one and an unbounded deque, the pool never runs more
     * than one thread. Its thread ends after 15 idle seconds. The task receives this, the
     * dispatcher and the executor itself.
     */
    @Override
    public final void p(LoaderCallback dispatcher) {
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        TimeUnit unit = TimeUnit.SECONDS;
        long timeout = 15L;
        LinkedBlockingDeque workQueue = new LinkedBlockingDeque();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, timeout, unit, workQueue, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new androidx.emoji2.text.n_2(this, dispatcher, executor, 0));
    }
    
    /**
     * Plain field reads from a ResultEntry, used by the result continuation; a result of any other
     * type throws ClassCastException.
     */
    @Override
    public final int getResultCode(Object result) {
        ResultEntry connectionResult = (ResultEntry)result;
        return connectionResult.resultCode;
    }
    
    @Override
    public final boolean hasResultFlag(Object result) {
        ResultEntry connectionResult = (ResultEntry)result;
        return connectionResult.resultFlag;
    }
    
    /**
     * Successful or canceled tasks are returned unchanged, and so are failures whose exception is
     * not an ApiFailure.
     */
    @Override
    public final Object resolveAppSetId(PendingTask task) {
        AppSetClient client = (AppSetClient)this.delegate;
        if (!task.isSuccessful() && !((PendingTaskImpl)task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiFailure) {
                ApiFailure apiException = (ApiFailure)exception;
                int statusCode = apiException.status.code;
                // Codes 43001, 43002, 43003 and 17 switch to the fallback client's fetch; 43000
                // and 15 become failed tasks with a readable message, and any other code keeps the
                // original task. For example, 43002 returns client.fallback.fetchId().
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = TaskHelpers.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else {
                        if (statusCode != 15) {
                            return task;
                        }
                        task = TaskHelpers.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    task = client.fallback.fetchId();
                }
            }
        }
        return task;
    }
    
    /**
     * A non-null ad is stored on the PrepareActivity delegate. A null one schedules a TaskRunnable
     * of kind 3 ten seconds later. new Handler() needs a Looper on the calling thread; without one
     * it throws, and the catch reports that.
     */
    public final void setActivityCallback(LoadedAd callback) {
        try {
            if (callback != null) {
                PrepareActivity aAct = (PrepareActivity)this.delegate;
                aAct.adRequest = callback;
            } else {
                new Handler().postDelayed(new TaskRunnable(3, this), 10000L);
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }
    
    /**
     * Kind 1 reacts to state ordinals 2 and 3, and kind 2 only to ordinal 0. Every other kind also
     * handles ordinal 0, clearing the entries and then relabelling the fragment.
     */
    public final void handleStatus(StatusEvent event) {
        switch (this.kind) {
            case 1: {
                try {
                    // Any exception, including a ClassCastException from a mismatched delegate, is
                    // reported and not passed on to the observer's caller.
                    int state = StatusState.ordinalOf(event.state);
                    if (state != 2) {
                        if (state == 3) {
                            MainMenuFragment mainMenu = (MainMenuFragment)this.delegate;
                            mainMenu.onAdsRemoved();
                        }
                    } else {
                        MainMenuFragment mainMenu = (MainMenuFragment)this.delegate;
                        mainMenu.onGameReset();
                    }
                } catch (Exception e) {
                    AliasApplication.errorReporter.report(e);
                }
                return;
            }
            case 2: {
                try {
                    int state = StatusState.ordinalOf(event.state);
                    if (state == 0) {
                        RoundFragment round = (RoundFragment)this.delegate;
                        round.onLanguageChanged();
                    }
                } catch (Exception e) {
                    AliasApplication.errorReporter.report(e);
                }
                return;
            }
            default: {
                try {
                    int state = StatusState.ordinalOf(event.state);
                    if (state == 0) {
                        NewGameFragment newGame = (NewGameFragment)this.delegate;
                        newGame.getClass();
                        // This has its own try so that a failure while clearing still lets
                        // setLabels run.
                        try {
                            // Clearing happens only with two or more entries, and the count taken
                            // before clearing is passed on. For example, 5 entries are cleared and
                            // give onEntriesCleared(5), while a single entry is left in place.
                            if ((newGame.entries.size()) >= 2) {
                                int count = newGame.entries.size();
                                newGame.entries.clear();
                                newGame.onEntriesCleared(count);
                            }
                        } catch (Exception e) {
                            AliasApplication.errorReporter.report(e);
                        }
                        newGame.setLabels();
                    }
                } catch (Exception e) {
                    AliasApplication.errorReporter.report(e);
                }
                return;
            }
        }
    }
    
    /**
     * Each branch does the same thing, because handleStatus does the branching on kind; the value
     * must be a StatusEvent or the cast throws.
     */
    @Override
    public final void onChanged(Object result) {
        switch (this.kind) {
            case 1: {
                this.handleStatus((StatusEvent)result);
                return;
            }
            case 2: {
                this.handleStatus((StatusEvent)result);
                return;
            }
            default: {
                this.handleStatus((StatusEvent)result);
                return;
            }
        }
    }
    
    /**
     * Synchronizing on the core means concurrent uncaught exceptions are handled one at a time.
     * The timestamp is taken before the task is submitted to the worker. The caller blocks in
     * TaskAwait.await until that task completes.
     */
    public final void handleUncaughtException(SettingsSource settingsProvider, Thread thread, Throwable ex) {
        CrashCore crashlytics = (CrashCore)this.delegate;
        synchronized (crashlytics) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long timestamp = System.currentTimeMillis();
            UncaughtExceptionTask callable = new UncaughtExceptionTask(crashlytics, timestamp, ex, thread, settingsProvider);
            PendingTaskImpl dataCollectionCheck = crashlytics.worker.submit(callable);
            try {
                if (false) {
                    throw (TimeoutException) null;
                }
                TaskAwait.await(dataCollectionCheck);
            } catch (TimeoutException e) {
                // Neither a timeout nor any other failure is rethrown; both are only logged, so
                // control always returns to the caller.
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }
    
    /**
     * eventCode is one-based: 1 picks verbose, 2 the error family, 4 debug and 5 the warning
     * family, and any other code, including 3, picks info. checkInitialized runs before each
     * channel read.
     */
    public final void logTypedEvent(int eventCode, String eventName, List args, boolean isButton, boolean isScroll) {
        LogChannel stat;
        switch (eventCode - 1) {
            default: {
                MeasurementLog log = ((MeasurementHost)((MeasurementComponent)this.delegate).host).log;
                MeasurementHost.checkInitialized(log);
                stat = log.info;
                break;
            }
            case 4: {
                MeasurementHost host = (MeasurementHost)((MeasurementComponent)this.delegate).host;
                // Within a family, isButton picks the monitored channel, a false isScroll picks
                // the not-monitored one, and otherwise the plain channel is used. For example,
                // code 2 with isButton false and isScroll true selects log.error.
                if (isButton) {
                    MeasurementLog log = host.log;
                    MeasurementHost.checkInitialized(log);
                    stat = log.warningMonitored;
                } else if (!isScroll) {
                    MeasurementLog log = host.log;
                    MeasurementHost.checkInitialized(log);
                    stat = log.warningNotMonitored;
                } else {
                    MeasurementLog log = host.log;
                    MeasurementHost.checkInitialized(log);
                    stat = log.warning;
                }
                break;
            }
            case 3: {
                MeasurementLog log = ((MeasurementHost)((MeasurementComponent)this.delegate).host).log;
                MeasurementHost.checkInitialized(log);
                stat = log.debug;
                break;
            }
            case 1: {
                MeasurementHost host = (MeasurementHost)((MeasurementComponent)this.delegate).host;
                if (isButton) {
                    MeasurementLog log = host.log;
                    MeasurementHost.checkInitialized(log);
                    stat = log.errorMonitored;
                } else if (!isScroll) {
                    MeasurementLog log = host.log;
                    MeasurementHost.checkInitialized(log);
                    stat = log.errorNotMonitored;
                } else {
                    MeasurementLog log = host.log;
                    MeasurementHost.checkInitialized(log);
                    stat = log.error;
                }
                break;
            }
            case 0: {
                MeasurementLog log = ((MeasurementHost)((MeasurementComponent)this.delegate).host).log;
                MeasurementHost.checkInitialized(log);
                stat = log.verbose;
                break;
            }
        }
        // One to three arguments choose the matching overload. With zero arguments, or four or
        // more, only the name is logged and the arguments are dropped. The two-argument overload
        // takes the name last.
        switch (args.size()) {
            default: {
                stat.message(eventName);
                return;
            }
            case 3: {
                stat.messageWithThreeArgs(eventName, args.get(0), args.get(1), args.get(2));
                return;
            }
            case 2: {
                stat.messageWithArgs(args.get(0), args.get(1), eventName);
                return;
            }
            case 1: {
                stat.messageWithArg(args.get(0), eventName);
                return;
            }
        }
    }
    
    /**
     * Removes only the posts whose token is this menu, such as the hover runnable that g scheduled
     * for it.
     */
    @Override
    public final void n(MenuModel menu, MenuItem item) {
        ((CascadingPopup)this.delegate).handler.removeCallbacksAndMessages(menu);
    }
}
