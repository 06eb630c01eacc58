// Stand-in for the obfuscated build's LiveData Observer: its callback is q.
package androidx.lifecycle;

public interface a0_2 extends Observer {
    void q(Object value);

    @Override
    default void onChanged(Object value) {
        q(value);
    }
}
