// Stand-in for AppCompat's ActivityRecreator lifecycle-callbacks base (y: the token of the activity being recreated).
package o0;

import android.app.Application;

public abstract class f_2 implements Application.ActivityLifecycleCallbacks {
    public Object y;
}
