// Stand-in for FragmentManager's menu provider (a: the manager it serves).
package androidx.fragment.app;

public class i0_2 {
    public p0_2 a;
}
