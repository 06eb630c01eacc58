// Stand-in for Google Mobile Ads' internal SDK-level constant.
package com.google.android.gms.internal.ads;

import android.os.Build;

public class dt0 {
    public static int a = Build.VERSION.SDK_INT;
}
