// Stand-in for AppCompat's delayed hover action of the cascading popup.
package menu;

import app.alias.tasks.CallbackAdapter;

public class HoverRunnable implements Runnable {
    public final Object owner;
    public final PopupInfo next;

    public HoverRunnable(Object owner, PopupInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
    }

    // Hovering a menu closes the submenu shown after it.
    @Override
    public void run() {
        if (next != null) {
            ((CascadingPopup) ((CallbackAdapter) owner).delegate).shownMenus.remove(next);
        }
    }
}
