// Stand-in for WorkManager's network-state constraint tracker.
package constraints;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTracker {
    public static final String TAG = "NetworkStateTracker";
    public final Context context;
    public Object state;

    public NetworkTracker(Context context) {
        this.context = context;
    }

    // Whether the active network is connected, read from the system service.
    public Object readState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setState(Object state) {
        this.state = state;
    }
}
