// Stand-in for androidx.activity's menu host (the activity's invalidateOptionsMenu).
package androidx.activity;

public interface k_2 {
    void invalidateOptionsMenu();
}
