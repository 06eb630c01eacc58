// Stand-in for Material's clear-text end icon delegate.
package endicon;

import android.view.View;

public class ClearIconDelegate {
    public View icon;

    // Shows or hides the clear icon.
    public void updateIcon(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
