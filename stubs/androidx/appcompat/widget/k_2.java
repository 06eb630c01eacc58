// Stand-in for AppCompat's ActionMenuPresenter (obfuscated members as the app's code calls them).
package androidx.appcompat.widget;

public class k_2 {
    public z.o_2 A;
    public Object F;
    public g_2 Q;
    public Object S;

    // Whether the overflow popup is showing.
    public boolean e() {
        return Q != null && Q.b();
    }
}
