// Stand-in for Material's sheet StateSettlingTracker.
package sheets;

import android.os.Handler;
import android.os.Looper;

import app.alias.tasks.TaskRunnable;

public class SettleTracker {
    public Object behavior;
    public int targetState;
    public boolean settlingPosted;

    // Settles towards the state in a next step (TaskRunnable 15), posted once at a time.
    public void continueSettling(int state) {
        targetState = state;
        if (!settlingPosted) {
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(15, this));
            settlingPosted = true;
        }
    }
}
