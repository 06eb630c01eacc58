// Stand-in for Google Mobile Ads' internal network-type monitor (f reports a type to it).
package com.google.android.gms.internal.ads;

public class qo0 {
    public int networkType;

    public static void f(int networkType, qo0 monitor) {
        monitor.networkType = networkType;
    }
}
