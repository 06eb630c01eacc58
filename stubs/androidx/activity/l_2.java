// Stand-in for androidx.activity's ComponentActivity back-press access (b: the activity's own back press).
package androidx.activity;

import android.app.Activity;

public class l_2 extends Activity {
    public static void b(l_2 activity) {
        activity.onBackPressed();
    }
}
