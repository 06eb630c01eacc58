// Stand-in for ProcessLifecycleOwner (y started and z resumed counts, A pause sent, B stop sent, D its registry).
package androidx.lifecycle;

public class g0 implements LifecycleOwner {
    public int y;
    public int z;
    public boolean A;
    public boolean B;
    public final t_2 D = new t_2(this);

    @Override
    public Lifecycle getLifecycle() {
        return D;
    }
}
