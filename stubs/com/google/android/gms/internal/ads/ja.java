// Stand-in for a Google Mobile Ads internal state holder (EventReceiver kind 7 calls c(3)).
package com.google.android.gms.internal.ads;

public class ja {
    public int state;

    public void c(int state) {
        this.state = state;
    }
}
