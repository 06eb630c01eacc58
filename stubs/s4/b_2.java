// Stand-in for Google Mobile Ads' ObjectWrapper (d0 unwraps).
package s4;

public class b_2 implements a_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public static Object d0(a_2 wrapper) {
        return ((b_2) wrapper).value;
    }
}
