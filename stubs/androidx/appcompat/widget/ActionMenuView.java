// Stand-in for AppCompat's ActionMenuView (obfuscated members as the app's code calls them).
package androidx.appcompat.widget;

import menu.MenuCallback;

public class ActionMenuView {
    public k_2 R;
    public MenuCallback T;
    public n_2 b0;
}
