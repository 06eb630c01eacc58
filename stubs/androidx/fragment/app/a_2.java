// Stand-in for the obfuscated build's BackStackRecord: a transaction on the real FragmentManager.
package androidx.fragment.app;

public class a_2 {
    public final FragmentTransaction transaction;
    // Reordering allowed.
    public boolean p;

    public a_2(p0_2 manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    // Adds the fragment to the container (0: none, as a dialog) under the tag; opcode 1 is add.
    public void e(int containerViewId, Fragment fragment, String tag, int opcode) {
        if (opcode == 1) {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    // Commits, allowing state loss when asked; returns the back stack id (-1: not on the back stack).
    public int d(boolean allowStateLoss) {
        transaction.setReorderingAllowed(p);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
