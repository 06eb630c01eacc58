// Stand-in for Google Mobile Ads' telephony callback that refines an LTE report (5G NSA shows as NR).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class fn0 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final qo0 monitor;

    public fn0(qo0 monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        qo0.f(nr ? 9 : 5, monitor);
    }
}
