// Stand-in for Material's toggle control with its state indicator drawable.
package controls;

import android.graphics.drawable.Drawable;

public class ToggleControl {
    public Drawable indicator;
}
