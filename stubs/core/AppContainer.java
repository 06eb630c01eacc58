// Stand-in for FirebaseApp: its context, and the check that it was not deleted.
package core;

import android.content.Context;

public class AppContainer {
    public final Context applicationContext;
    public boolean deleted;

    public AppContainer(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
