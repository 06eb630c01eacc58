// Stand-in for AppCompat's menu hover listener.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface o2_2 {
    void g(MenuModel menu, MenuEntry item);

    void n(MenuModel menu, MenuItem item);
}
