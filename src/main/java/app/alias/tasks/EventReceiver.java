/*
 * Serves as one BroadcastReceiver whose behaviour is chosen by eventType, fixed at construction.
 * The target field holds the object that each branch casts to and drives. The branches show a
 * pending interstitial, forward to observers and trackers, fan a broadcast out to registered
 * receivers, track the screen lock state, classify the active network into a numeric type, and
 * pass airplane-mode and connectivity changes to a dispatcher's handler. If the target does not
 * match the type its eventType expects, onReceive throws ClassCastException.
 */
package app.alias.tasks;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.b9_2;
import com.google.android.gms.internal.ads.dt0;
import com.google.android.gms.internal.ads.fn0;
import com.google.android.gms.internal.ads.ja;
import com.google.android.gms.internal.ads.qo0;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import adutil.ScreenState;
import broadcast.ReceiverRegistry;
import callbacks.ChangeObserver;
import constraints.BroadcastTracker;
import constraints.NetworkTracker;
import imaging.RequestDispatcher;
import interstitial.FullScreenAd;
import logging.WorkLogger;

public final class EventReceiver extends BroadcastReceiver {
    /**
     * This is cast to a different type in each branch, so its runtime type must match the branch
     * selected by eventType.
     */
    public final Object target;
    /**
     * Values 0 to 8 select their own branch. Any other value, including the 9 set by the
     * RequestDispatcher constructor, uses the default branch.
     */
    public final int eventType;

    public EventReceiver(int eventType, Object target) {
        this.eventType = eventType;
        this.target = target;
    }

    /**
     * This does the same as the other two-argument constructor; only the parameter order is
     * swapped.
     */
    public EventReceiver(Object target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    /**
     * Value 9 has no case of its own, so this receiver always runs the default branch (airplane
     * mode and connectivity).
     */
    public EventReceiver(RequestDispatcher target) {
        this.eventType = 9;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (eventType) {
            case 0:
                try {
                    // Case 0 shows the activity's loaded interstitial at most once. It does
                    // nothing if the user has purchased or ads are not initialized yet.
                    PrepareActivity pa = (PrepareActivity) target;
                    try {
                        if (!pa.purchaseChecker.isPurchased() && AliasApplication.adsInitialized) {
                            FullScreenAd ad = pa.interstitialAd;
                            if (ad != null && !pa.interstitialShown) {
                                // The flag is set before show(), so a second broadcast during or
                                // after showing will not show the same ad again.
                                pa.interstitialShown = true;
                                ad.show(pa);
                            }
                        }
                    } catch (Exception e) {
                        AliasApplication.errorReporter.report(e);
                    }
                } catch (Exception e) {
                    AliasApplication.errorReporter.report(e);
                }

                break;

            case 1:
                ((ChangeObserver) target).onChanged();
                break;

            case 2:
                // A null intent is ignored here, but case 1 above never reads the intent at all.
                if (intent != null) {
                    ((BroadcastTracker) target).onBroadcast(intent);
                }
                break;

            case 3:
                if (intent != null && intent.getAction() != null) {
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        WorkLogger.get().debug(NetworkTracker.TAG, "Network broadcast received");
                        NetworkTracker tracker = (NetworkTracker) target;
                        // This re-reads the current network status and stores it only for the
                        // CONNECTIVITY_ACTION broadcast; other actions are ignored.
                        tracker.setState(tracker.readState());
                    }
                }
                break;

            case 4: {
                ReceiverRegistry registry = (ReceiverRegistry) target;
                // Locking the registry keeps its receivers map from changing while the matching
                // receivers are collected and called.
                synchronized (registry) {
                    // Matching receivers are collected first and called afterwards. A receiver
                    // that changes the map inside onReceive (the lock is re-entrant on the same
                    // thread) therefore does not break the map iteration.
                    List<BroadcastReceiver> matching =
                            new ArrayList<>();
                    for (Map.Entry<BroadcastReceiver, IntentFilter> entry : ((Map<BroadcastReceiver, IntentFilter>) registry.receivers).entrySet()) {
                        // Unlike cases 2 and 3, this branch does not check for a null intent.
                        if (entry.getValue().hasAction(intent.getAction())) {
                            matching.add(entry.getKey());
                        }
                    }
                    int size = matching.size();
                    for (int i = 0; i < size; i++) {
                        BroadcastReceiver receiver = matching.get(i);
                        receiver.onReceive(context, intent);
                    }
                }

                break;
            }

            case 5: {
                ScreenState screenState = (ScreenState) target;
                // USER_PRESENT marks the screen unlocked and SCREEN_OFF marks it locked. Any other
                // action, such as screen on, leaves the flag unchanged.
                if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    screenState.unlocked = true;
                    break;
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    screenState.unlocked = false;
                    break;
                }

                break;
            }

            case 6: {
                b9_2 b = (b9_2) target;

                b.d();

                break;
            }

            case 7: {
                ja j = (ja) target;

                j.c(3);
                break;
            }

            case 8: {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // The value stays 0 when there is no ConnectivityManager or when reading network
                // state throws SecurityException. The cases below set 1 for no connection, 2 for
                // Wi-Fi or IWLAN, 3 for GPRS or EDGE, 4 for the listed 3G-era subtypes, 5 for
                // WiMAX or LTE, 6 for an unlisted mobile subtype, 7 for Ethernet, 8 for any other
                // connection type, and 9 for NR.
                int networkType = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = networkInfo.getType();
                            switch (type) {
                                case ConnectivityManager.TYPE_WIFI:
                                    networkType = 2;
                                    break;
                                case ConnectivityManager.TYPE_WIMAX:
                                    networkType = 5;
                                    break;
                                case ConnectivityManager.TYPE_ETHERNET:
                                    networkType = 7;
                                    break;
                                case ConnectivityManager.TYPE_MOBILE:
                                // All three mobile connection types are split further by their
                                // radio subtype rather than reported as one value.
                                case ConnectivityManager.TYPE_MOBILE_DUN:
                                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                    // Use a finer-grained type.
                                    switch (networkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                            networkType = 3;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                            networkType = 4;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            networkType = 5;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                                            networkType = 2;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_NR:
                                            // When dt0.a is below 29, an NR subtype leaves
                                            // networkType at 0.
                                            if (dt0.a >= 29) {
                                                networkType = 9;
                                            }
                                            break;
                                        default:
                                            networkType = 6;
                                    }
                                    break;
                                default:
                                    networkType = 8;
                            }
                        }
                    } catch (SecurityException e) {
                        // Network state access is not permitted.
                    }
                }
                // Only value 5 on dt0.a of 31 or higher takes this path; every other value is
                // reported to qo0.f at once in the else branch. For example, a Wi-Fi connection
                // (2) is reported straight away whatever dt0.a is.
                if (dt0.a >= 31 && networkType == 5) {
                    // On API 31+ this type is checked again through a telephony callback.
                    final qo0 network = (qo0) target;

                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager =
                                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    } catch (RuntimeException e) {
                        // If the telephony service cannot be obtained, the computed value 5 is
                        // reported directly and the branch ends.
                        qo0.f(networkType, network);
                        break;
                    }
                    Objects.requireNonNull(telephonyManager);
                    try {
                        final fn0 callback = new fn0(network);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        // The callback is removed right after it is registered. If either call
                        // throws, the computed type is reported directly instead.
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        qo0.f(networkType, network);
                    }
                } else {
                    qo0.f(networkType, (qo0) target);
                }

                break;
            }

            // A null intent and actions other than airplane mode and connectivity are ignored.
            default: {
                if (intent != null) {
                    String intentAction = intent.getAction();

                    if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intentAction)) {
                        if (intent.hasExtra("state")) {
                            RequestDispatcher h = (RequestDispatcher) target;

                            // The boolean extra becomes arg1 (1 on, 0 off) of message 10. Nothing
                            // is sent when the extra is missing.
                            final int state = intent.getBooleanExtra("state", false) ? 1 : 0;
                            h.handler.sendMessage(h.handler.obtainMessage(10, state, 0));
                        }
                    } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intentAction)) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        RequestDispatcher h = (RequestDispatcher) target;
                        // The active NetworkInfo, which may be null when nothing is connected, is
                        // sent as the obj of message 9.
                        h.handler.sendMessage(h.handler.obtainMessage(9,
                                connectivityManager.getActiveNetworkInfo()));
                    }
                }

                break;
            }
        }
    }
}
