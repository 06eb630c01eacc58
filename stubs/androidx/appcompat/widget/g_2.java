// Stand-in for AppCompat's overflow popup of the ActionMenuPresenter.
package androidx.appcompat.widget;

public class g_2 {
    public Object f;
    public boolean showing;

    public boolean b() {
        return showing;
    }

    // Shows the popup at the given offset.
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        showing = true;
    }
}
