// Stand-in for WorkManager's Logger: logs and keeps what it was told.
package p2;

import android.util.Log;

import java.util.ArrayList;

public class o_2 {
    public static final o_2 instance = new o_2();
    public final ArrayList<String> lines = new ArrayList<>();

    public static o_2 j() {
        return instance;
    }

    public synchronized void c(String tag, String message) {
        lines.add(tag + ": " + message);
        Log.d(tag, message);
    }
}
