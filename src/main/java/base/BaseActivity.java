package base;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.p0_2;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends FragmentActivity {

    public p0_2 q() {
        return new p0_2(getSupportFragmentManager());
    }
}
