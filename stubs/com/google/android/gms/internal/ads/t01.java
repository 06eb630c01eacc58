// Stand-in for Google Mobile Ads' internal future callback (onSuccess h, onFailure s).
package com.google.android.gms.internal.ads;

public interface t01 {
    void h(Object result);

    void s(Throwable error);
}
