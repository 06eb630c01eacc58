// Stand-in for AppCompat's CascadingMenuInfo (one shown menu).
package menu;

public class PopupInfo {
    public MenuModel menu;
}
