// Stand-in for AppCompat's ActivityRecreator stop methods, looked up on the framework's ActivityThread.
package o0;

import android.os.IBinder;

import java.lang.reflect.Method;

public class g_2 {
    public static Method d = threadMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static Method e = threadMethod("performStopActivity", IBinder.class, boolean.class);

    // The named ActivityThread method, or null where this platform has none.
    public static Method threadMethod(String name, Class<?>... types) {
        try {
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
