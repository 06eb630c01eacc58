// Stand-in for AppCompat's MenuBuilder callback.
package z;

public interface m_2 {
    void c(o_2 menu);
}
