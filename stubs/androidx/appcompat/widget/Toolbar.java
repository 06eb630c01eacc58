// Stand-in for AppCompat's Toolbar (obfuscated members as the app's code calls them).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public Host h0 = new Host();
    public ActionMenuView y;

    // The toolbar's menu host: the menu providers added to it.
    public static class Host {
        public final CopyOnWriteArrayList A = new CopyOnWriteArrayList();

        // Whether a menu provider is there to take a selected item.
        public boolean u() {
            return !A.isEmpty();
        }
    }
}
