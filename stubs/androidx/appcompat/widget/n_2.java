// Stand-in for AppCompat's ActionMenuView presenter callback type.
package androidx.appcompat.widget;

public interface n_2 {
}
