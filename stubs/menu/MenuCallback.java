// Stand-in for AppCompat's MenuBuilder.Callback (menu changed).
package menu;

public interface MenuCallback {
    void dispatchMenuChanged(MenuModel menu);
}
