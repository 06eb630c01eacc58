// Stand-in for Google Mobile Ads' internal logger (f warns, h logs an error).
package y3;

import android.util.Log;

public class f0_2 {

    public static void f(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
