// Stand-in for ProcessLifecycleOwner (y started and z resumed counts, A pause sent, B stop sent, D its registry).
package androidx.lifecycle;

public class g0 implements LifecycleOwner {
    public int y;
    public int z;
    public boolean A;
    public boolean B;
    public final LifecycleRegistry D = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return D;
    }
}
