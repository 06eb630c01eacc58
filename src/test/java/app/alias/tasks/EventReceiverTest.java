// The EventReceiver kinds the app does not construct, run through their stand-ins.
package app.alias.tasks;

import static android.net.ConnectivityManager.*;
import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.os.*;
import android.telephony.*;
import com.google.android.gms.internal.ads.*;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * Each test sends an intent through new EventReceiver(kind, target) and checks the state the kind
 * leaves on its target.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReceiverTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));
    /**
     * dt0.a is static and some tests assign it, so its starting value is kept here and put back
     * after each test.
     */
    final int sdk = dt0.a;
    final List<String> got = new ArrayList<>();

    @After
    public void resetSdk() {
        dt0.a = sdk;
    }

    @Test
    public void receiverRegistryScreenStateAndNetworkTracker() {
        // Kind 4 delivers the intent only to registered receivers whose filter matches its action,
        // so action "B" reaches only "b".
        broadcast.ReceiverRegistry registry = new broadcast.ReceiverRegistry();
        registry.receivers.put(receiver("a"), new IntentFilter("A"));
        registry.receivers.put(receiver("b"), new IntentFilter("B"));
        receive(4, registry, new Intent("B"));
        assertEquals(List.of("b"), got);
        callbacks.ChangeObserver observer = new callbacks.ChangeObserver();
        constraints.BroadcastTracker tracker = new constraints.BroadcastTracker();
        b9_2 b9 = new b9_2();
        ja holder = new ja();
        Intent intent = new Intent("C");
        // Kinds 1, 2, 6 and 7 on action "C" leave 1, the intent itself, 1 and 3. A null intent
        // sent to the kind-2 target leaves its stored intent in place.
        receive(1, observer, intent);
        receive(2, tracker, intent);
        receive(2, tracker, null);
        receive(6, b9, intent);
        receive(7, holder, intent);
        assertEquals(List.of(1, intent, 1, 3), List.of(observer.changes, tracker.state, b9.received, holder.state));

        adutil.ScreenState screen = new adutil.ScreenState();
        // USER_PRESENT sets unlocked, SCREEN_ON keeps it, and only SCREEN_OFF clears it.
        receive(5, screen, new Intent(Intent.ACTION_USER_PRESENT));
        receive(5, screen, new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(screen.unlocked);
        receive(5, screen, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(screen.unlocked);

        constraints.NetworkTracker network = new constraints.NetworkTracker(context);
        // An unrelated action leaves the state null. A connectivity action with no active network
        // sets it to false.
        receive(3, network, new Intent("other"));
        assertNull(network.state);
        connectivity.setActiveNetworkInfo(null);
        receive(3, network, new Intent(CONNECTIVITY_ACTION));
        assertEquals(false, network.state);
    }

    @Test
    public void networkTypeFollowsConnectivity() {
        // Expected codes: no network or disconnected wifi 1, wifi 2, ethernet 7, bluetooth 8,
        // mobile EDGE 3, unknown 6, NR 9.
        assertEquals(1, networkType(null));
        assertEquals(1, networkType(info(TYPE_WIFI, 0, false)));
        assertEquals(2, networkType(info(TYPE_WIFI, 0, true)));
        assertEquals(7, networkType(info(TYPE_ETHERNET, 0, true)));
        assertEquals(8, networkType(info(TYPE_BLUETOOTH, 0, true)));
        assertEquals(3, networkType(info(TYPE_MOBILE, NETWORK_TYPE_EDGE, true)));
        assertEquals(6, networkType(info(TYPE_MOBILE, NETWORK_TYPE_UNKNOWN, true)));
        assertEquals(9, networkType(info(TYPE_MOBILE, NETWORK_TYPE_NR, true)));
        // From API 31 an LTE type goes through a telephony callback, which reads the display info.
        NetworkInfo lte = info(TYPE_MOBILE, NETWORK_TYPE_LTE, true);
        ShadowTelephonyManager telephony = shadowOf(context.getSystemService(TelephonyManager.class));
        // With an NR_NSA display override, the LTE info reports 9. After dt0.a is set to 28 the
        // same info reports 5, and NR reports 0.
        telephony.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(NETWORK_TYPE_LTE,
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        assertEquals(9, networkType(lte));
        dt0.a = 28;
        assertEquals(5, networkType(lte));
        assertEquals(0, networkType(info(TYPE_MOBILE, NETWORK_TYPE_NR, true)));

        // The dispatcher's messages: 10 for the airplane mode state, 9 with the active network.
        imaging.RequestDispatcher dispatcher = new imaging.RequestDispatcher(
                new Handler(Looper.getMainLooper(), m -> got.add(m.what + " " + m.arg1 + " " + m.obj)));
        EventReceiver receiver = new EventReceiver(dispatcher);
        // The expected list holds exactly two messages. The airplane intent with state true gives
        // "10 1 null", the wifi connectivity action gives "9 0" with the network info, and the
        // airplane intent without the extra and the null intent post nothing.
        receiver.onReceive(context, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        receiver.onReceive(context, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        NetworkInfo wifi = info(TYPE_WIFI, 0, true);
        connectivity.setActiveNetworkInfo(wifi);
        receiver.onReceive(context, new Intent(CONNECTIVITY_ACTION));
        receiver.onReceive(context, null);
        // Messages go through the main looper, so they are only recorded once it runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("10 1 null", "9 0 " + wifi), got);
    }

    /**
     * Sets the active network, sends a connectivity action through kind 8 to a fresh monitor, and
     * runs the main looper so the posted result lands before networkType is read.
     */
    int networkType(NetworkInfo active) {
        connectivity.setActiveNetworkInfo(active);
        qo0 monitor = new qo0();
        receive(8, monitor, new Intent(CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return monitor.networkType;
    }

    /**
     * The connected flag sets both the detailed and the coarse state. The network is always marked
     * available.
     */
    static NetworkInfo info(int type, int subtype, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subtype, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /**
     * A new receiver is built per call so no state carries from one delivery to the next.
     */
    void receive(int kind, Object target, Intent intent) {
        new EventReceiver(kind, target).onReceive(context, intent);
    }

    BroadcastReceiver receiver(String name) {
        return new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                got.add(name);
            }
        };
    }
}
