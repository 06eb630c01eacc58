// Stand-in for a Google Mobile Ads internal signal value (only its type is used).
package com.google.android.gms.internal.ads;

public class p90 {
}
