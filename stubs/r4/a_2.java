// Stand-in for Google Mobile Ads' immediate future (A0 wraps a value that is already there).
package r4;

import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.v01;

public class a_2 implements v01 {
    public final p90 value;

    public a_2(p90 value) {
        this.value = value;
    }

    public static v01 A0(p90 value) {
        return new a_2(value);
    }
}
