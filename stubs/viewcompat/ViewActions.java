// Stand-in for core's ViewCompat.performAccessibilityAction.
package viewcompat;

import android.os.Bundle;
import android.view.View;

/**
 * Passes the call straight to the view.
 */
public class ViewActions {
    public static boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        return view.performAccessibilityAction(action, arguments);
    }
}
