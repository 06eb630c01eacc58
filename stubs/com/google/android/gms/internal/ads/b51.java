// Stand-in for Google Mobile Ads' internal request-parcel builder (context plus request).
package com.google.android.gms.internal.ads;

import android.util.Pair;

import w3.a2_2;

public class b51 {

    public static Object p(Object context, a2_2 request) {
        return new Pair(context, request);
    }
}
