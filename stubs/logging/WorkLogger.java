// Stand-in for WorkManager's Logger as the network tracker uses it: logs and keeps what it was told.
package logging;

import android.util.Log;

import java.util.ArrayList;

public class WorkLogger {
    public static final WorkLogger instance = new WorkLogger();
    public final ArrayList<String> lines = new ArrayList<>();

    public static WorkLogger get() {
        return instance;
    }

    public synchronized void debug(String tag, String message) {
        lines.add(tag + ": " + message);
        Log.d(tag, message);
    }
}
