// Stand-in for Material's dropdown-menu end icon delegate.
package endicon;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownIconDelegate {
    public AutoCompleteTextView autoComplete;
    public View icon;
    public boolean popupShowing;

    // Marks the dropdown icon as open while the popup shows.
    public void updateIcon(boolean open) {
        icon.setActivated(open);
    }
}
