// Stand-in for a Google Mobile Ads internal broadcast target (EventReceiver kind 6 calls d()).
package com.google.android.gms.internal.ads;

public class b9_2 {
    public int received;

    public void d() {
        received++;
    }
}
