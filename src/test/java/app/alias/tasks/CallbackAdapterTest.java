// The CallbackAdapter kinds the app does not construct, run through their stand-ins.
package app.alias.tasks;

import static org.junit.Assert.*;

import android.content.ContextWrapper;
import android.os.Bundle;
import androidx.appcompat.widget.*;
import androidx.fragment.app.*;
import api.ApiFailure;
import app.ui.LiveDataObserver;
import appset.AppSetClient;
import com.google.android.material.behavior.SwipeDismissBehavior;
import crashlytics.*;
import java.util.*;
import java.util.concurrent.*;
import measurement.*;
import menu.*;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import results.ResultEntry;
import signals.*;
import work.PendingTaskImpl;

/**
 * Each test builds CallbackAdapter with an integer kind plus a target, or with a single object,
 * and checks the effect on that target or the resulting delegate.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    @Test
    public void eventJsonAdExtrasBreadcrumbsAndCrash() throws Exception {
        // The null string must be left out of the parameters. The result is name "x" with only
        // "a": 1.
        Bundle b = new Bundle();
        b.putInt("a", 1);
        b.putString("gone", null);
        String json = CallbackAdapter.toEventJson(b, "x");
        assertEquals("{\"name\":\"x\",\"parameters\":{\"a\":1}}", json);

        // With empty extras, kind 16 adds one test device id. With _emulatorLiveAds true it clears
        // the ids and stores that very bundle as the AdMob network extras.
        CallbackAdapter ads = new CallbackAdapter(16);
        // The set is captured once, so both assertions see in-place changes to the same object.
        Set ids = ((adrequest.AdRequestBuilder) ads.delegate).testDeviceIds;
        ads.applyAdapterExtras(new Bundle());
        assertEquals(1, ids.size());
        Bundle live = new Bundle(b);
        live.putBoolean("_emulatorLiveAds", true);
        ads.applyAdapterExtras(live);
        assertTrue(ids.isEmpty());
        assertSame(live, ((adrequest.AdRequestBuilder) ads.delegate).networkExtras.getBundle("com.google.ads.mediation.admob.AdMobAdapter"));

        // Breadcrumbs go to the crash worker once a receiver is set; an event JSON cannot hold is dropped.
        CrashCore core = new CrashCore();
        // Three breadcrumbs are logged but only one arrives. "early" comes before any receiver is
        // set, and the NaN bundle cannot be written as JSON, so only "x" reaches the core.
        CallbackAdapter crumbs = new CallbackAdapter(15);
        crumbs.logBreadcrumb(b, "early");
        crumbs.setAnalyticsReceiver(new BreadcrumbSink(new CrashController(core)));
        Bundle nan = new Bundle();
        nan.putDouble("d", Double.NaN);
        crumbs.logBreadcrumb(nan, "dropped");
        crumbs.logBreadcrumb(b, "x");
        // Kind 0 with a CrashCore records an uncaught exception as the thread name followed by the
        // exception's toString.
        new CallbackAdapter(0, core).handleUncaughtException(null, new Thread("t9"), new IllegalStateException("boom"));
        assertEquals(1, core.breadcrumbs.size());
        // The stored breadcrumb ends with the same JSON that toEventJson produced for bundle b.
        assertTrue(core.breadcrumbs.get(0).endsWith(" $A$:" + json));
        assertTrue(core.crashes.get(0).endsWith(" t9 java.lang.IllegalStateException: boom"));
    }

    @Test
    public void appSetIdFallbackLatchesAndLogRouting() {
        AppSetClient client = new AppSetClient();
        client.fallback = new AppSetClient();
        CallbackAdapter ca = new CallbackAdapter(0, client);
        // A canceled failed task comes back as the same instance, untouched by the status-code
        // mapping.
        PendingTaskImpl canceled = failed(new ApiFailure(new ApiFailure.Status(17)));
        canceled.canceled = true;
        assertSame(canceled, ca.resolveAppSetId(canceled));
        String fallback = client.fallback.id;
        // Maps status code to expected outcome. Codes 43001 and 17 resolve to the fallback
        // client's id. Code 8 fails with message "8". Codes 43000 and 15 fail with fixed messages.
        // The loop reads the result if set, otherwise the exception message.
        Map.of(43001, fallback, 17, fallback, 8, "8",
                43000, "Failed to get app set ID due to an internal error. Please try again later.",
                15, "The operation to get app set ID timed out. Please try again later.").forEach((code, result) -> {
            PendingTaskImpl t = (PendingTaskImpl) ca.resolveAppSetId(failed(new ApiFailure(new ApiFailure.Status(code))));
            assertEquals(result, t.result != null ? t.result : t.getException().getMessage());
        });

        // A plain Object makes the delegate a CountDownLatch. Each of the three calls must bring
        // its latch to zero.
        CallbackAdapter[] latches = {new CallbackAdapter(new Object()), new CallbackAdapter(new Object()), new CallbackAdapter(new Object())};
        latches[0].releaseLatch();
        latches[1].onFailure(null);
        latches[2].releaseLatchOnResult(null);
        for (CallbackAdapter latch : latches) assertEquals(0, ((CountDownLatch) latch.delegate).getCount());

        MeasurementHost host = new MeasurementHost();

        // Code 1 verbose, 2 errors, 4 debug, 5 warnings, others info; in a group B(utton) wins, then N(o scroll).
        // Each case: code, B or b (button or not), S or N (scroll or not).
        CallbackAdapter typed = new CallbackAdapter(0, new MeasurementComponent(host));
        MeasurementLog log = host.log;
        LogChannel[] channels = {log.verbose, log.errorMonitored, log.errorNotMonitored, log.error, log.info, log.debug,
                log.warningMonitored, log.warningNotMonitored, log.warning, log.info};
        // The string holds one three-character group per channel: digit code, B or b, then S or N.
        // For example, group 1 "2BN" is code 2 with a button and no scroll, giving errorMonitored.
        // Group 3 "2bS" has neither, giving plain error.
        String codes = "1bN2BN2bN2bS3BS4bN5BN5bN5bS9bN";
        for (int i = 0; i < channels.length; i++) {
            // Subtracting '0' turns the digit character into its int code.
            typed.logTypedEvent(codes.charAt(3 * i) - '0', "e" + i, List.of(), codes.charAt(3 * i + 1) == 'B', codes.charAt(3 * i + 2) == 'S');
            // Only the newest message on the expected channel is checked, since earlier groups may
            // share a channel such as info.
            assertEquals("e" + i, channels[i].messages.get(channels[i].messages.size() - 1));
        }
        // With 1 to 3 arguments the message becomes "n: " plus the comma-joined list. With 4
        // arguments only "n" is logged, as the verbose list shows.
        for (int n = 1; n <= 4; n++) {
            typed.logTypedEvent(1, "n", List.of("a", "b", "c", "d").subList(0, n), false, false);
        }
        assertEquals(List.of("e0", "n: a", "n: a, b", "n: a, b, c", "n"), log.verbose.messages);
    }

    @Test
    public void menuCallbacks() {
        Toolbar toolbar = new Toolbar();
        ActionMenuView menuView = new ActionMenuView();
        // canHandleMenuItem is false until the toolbar's provider list holds an entry, then true.
        CallbackAdapter seven = new CallbackAdapter(7, menuView);
        menuView.b0 = new LiveDataObserver(0, toolbar);
        assertFalse(seven.canHandleMenuItem(null, null));
        List<Object> got = new ArrayList<>();
        i0_2 provider = new i0_2();
        provider.a = new p0_2(null) {
            public void s() {
                got.add("provider");
            }
        };
        toolbar.h0.A.add(provider);
        assertTrue(seven.canHandleMenuItem(null, null));

        MenuModel m1 = new MenuModel(), m2 = new MenuModel();
        // Kind 7 records m1 through the menu view's listener, the first entry in got.
        menuView.T = got::add;
        seven.dispatchMenuChanged(m1);
        // The toolbar kind tells its menu providers, unless the overflow menu shows.
        toolbar.y = new ActionMenuView();
        // While the overflow popup reports showing, kind 8 does not tell providers. After it is
        // cleared, the provider records "provider" once, giving [m1, "provider"].
        toolbar.y.R = new k_2();
        toolbar.y.R.Q = new g_2();
        toolbar.y.R.Q.showing = true;
        new CallbackAdapter(8, toolbar).dispatchMenuChanged(m1);
        toolbar.y.R.Q.showing = false;
        new CallbackAdapter(8, toolbar).dispatchMenuChanged(m1);
        assertEquals(List.of(m1, "provider"), got);

        // Hovering a shown menu closes the next one after 200 ms, unless left, or another hover came first.
        CascadingPopup popup = new CascadingPopup();
        PopupInfo p1 = new PopupInfo(), p2 = new PopupInfo();
        p1.menu = m1;
        p2.menu = m2;
        popup.shownMenus.addAll(List.of(p1, p2));
        // The first four calls cancel or replace each other, so after 300 ms both menus remain. A
        // single later call on m1 closes p2 at exactly 200 ms: 199 ms keeps two menus, one more ms
        // leaves only p1.
        CallbackAdapter hover = new CallbackAdapter(3, popup);
        hover.g(m1, null);
        hover.n(m1, null);
        hover.g(m1, null);
        hover.g(new MenuModel(), null);
        idle(300);
        assertEquals(2, popup.shownMenus.size());
        hover.g(m1, null);
        idle(199);
        assertEquals(2, popup.shownMenus.size());
        idle(1);
        assertEquals(List.of(p1), popup.shownMenus);
    }

    @Test
    public void handOffsAndConstructors() throws Exception {
        EventLogger logger = new EventLogger(new MeasurementHost());
        // An empty name is logged as an "auto" event named "_err" with the bundle, while the name
        // "e" throws IllegalStateException.
        CallbackAdapter errors = new CallbackAdapter(0, logger);
        Bundle params = new Bundle();
        errors.logErrorEvent("", params);
        assertThrows(IllegalStateException.class, () -> errors.logErrorEvent("e", params));
        assertEquals(List.of("auto", "_err", params), Arrays.asList(logger.events.get(0)).subList(0, 3));

        List<Object> got = new ArrayList<>();
        outcomes.ConnectionOutcome outcome = new outcomes.ConnectionOutcome();
        // The outcome is handed to the handler unchanged and becomes got[0].
        new CallbackAdapter(0, (clients.ConnectionFailedHandler) got::add).forwardAdRequest(outcome);
        NetworkScheduler net = new NetworkScheduler();
        new CallbackAdapter(0, net).onHttpResponse("u", 204, null, null, null);
        // A null target is enough for reading an entry's result code and flag (7 and true).
        CallbackAdapter any = new CallbackAdapter(0, null);
        ResultEntry result = new ResultEntry(7, true);
        any.h(new SignalWebView());
        SignalGenerator generator = new SignalGenerator();
        Exception error = new Exception("m");
        new CallbackAdapter(0, generator).s(error);
        // The emoji load runs on the loader's own thread.
        CountDownLatch loaded = new CountDownLatch(1);
        any.p(new loader.LoaderCallback() { public void onFailed(Throwable e) { got.add(Thread.currentThread().getName()); loaded.countDown(); } });
        // The callback runs on another thread. Without this wait, got could lack its second entry
        // when the list below is built.
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        List<String> tracked = adsruntime.AdsRuntime.instance.errorTracker.errors;
        // Pairs each expected value with where it is observed: the handler and loader entries in
        // got, the scheduler's last URL, the entry readings, the first log line under tag "Ads",
        // the generator's event sink and the newest tracked error.
        assertEquals(List.of(outcome, "EmojiCompatInitializer", "u", 7, true, "Initialized webview successfully for SDKCore.",
                        "[{action=sgf, config=null, sgf_reason=m}]", "SignalGeneratorImpl.initializeWebViewForSignalCollection: " + error),
                List.of(got.get(0), got.get(1), net.lastUrl, any.getResultCode(result), any.hasResultFlag(result),
                        ShadowLog.getLogsForTag("Ads").get(0).msg, generator.eventSink.toString(), tracked.get(tracked.size() - 1)));

        // Only the JSON objects are kept, so [{},2,null,{}] gives 2 entries. A null array gives an
        // empty list.
        assertEquals(2, ((List) new CallbackAdapter(new JSONArray("[{},2,null,{}]")).delegate).size());
        assertEquals(List.of(), new CallbackAdapter((JSONArray) null).delegate);
        // A ContextWrapper yields its base context, here the application itself.
        assertSame(RuntimeEnvironment.getApplication(), new CallbackAdapter(new ContextWrapper(RuntimeEnvironment.getApplication())).delegate);
        SwipeDismissBehavior swipe = new SwipeDismissBehavior();
        swipe.d = 2;
        new CallbackAdapter(swipe);
        // Construction overwrites f and g with 0.1 and 0.6 and resets d from 2 to 0.
        assertEquals(List.of(0.1f, 0.6f, 0), List.of(swipe.f, swipe.g, swipe.d));
    }

    /**
     * Gives a task that already holds an exception, as resolveAppSetId's input.
     */
    static PendingTaskImpl failed(Exception e) {
        PendingTaskImpl task = new PendingTaskImpl();
        task.setException(e);
        return task;
    }

    /**
     * Advances the main looper clock by the given time, running anything due. The hover timings at
     * 199 and 200 ms depend on it.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
