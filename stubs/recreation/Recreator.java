// Stand-in for AppCompat's ActivityRecreator reflection handles (names as the app's code reads them).
package recreation;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import o0.g_2;

public class Recreator {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    // TaskRunnable passes the first as the relaunch argument and calls the method on the second.
    public static Field activityThreadField = activityField("mToken");
    public static Field appRefsField = activityField("mMainThread");
    public static Method stopMethod = g_2.d;
    public static Method legacyStopMethod = g_2.e;
    public static Method relaunchMethod = g_2.threadMethod("requestRelaunchActivity", IBinder.class, List.class,
            List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    static Field activityField(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }
}
