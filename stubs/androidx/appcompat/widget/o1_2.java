// Stand-in for AppCompat's menu item-click callback.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuModel;

public interface o1_2 {
    boolean canHandleMenuItem(MenuModel menu, MenuItem item);
}
