// Stand-in for Google Mobile Ads' internal ListenableFuture type (only its type is used).
package com.google.android.gms.internal.ads;

public interface v01 {
}
