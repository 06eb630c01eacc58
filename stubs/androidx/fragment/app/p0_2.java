// Stand-in for the obfuscated build's FragmentManager: wraps the real one.
package androidx.fragment.app;

public class p0_2 {
    public final FragmentManager manager;

    public p0_2(FragmentManager manager) {
        this.manager = manager;
    }

    // Runs the transactions that are still pending, so the menu sees the fragments as they are.
    public void s() {
        manager.executePendingTransactions();
    }
}
