// Stand-in for Google Mobile Ads' click-signal exception.
package com.google.android.gms.internal.ads;

public class m8_2 extends Exception {

    public m8_2(String message) {
        super(message);
    }
}
