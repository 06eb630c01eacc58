// Stand-in for AppCompat's ActivityRecreator lifecycle check: drops the old activity once it is destroyed.
package recreation;

import android.app.Activity;
import android.os.Bundle;

import o0.f_2;

/**
 * Clears activity once it is destroyed; AppCompat's version also tracks start and pause.
 */
public class LifecycleCheckCallbacks extends f_2 {
    public Activity activity;

    public LifecycleCheckCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity = null;
        }
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
}
