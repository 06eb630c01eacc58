// Stand-in for WorkManager's broadcast-receiver constraint tracker: keeps the last broadcast.
package constraints;

import android.content.Intent;

public class BroadcastTracker {
    public Intent state;

    public void onBroadcast(Intent intent) {
        state = intent;
    }
}
