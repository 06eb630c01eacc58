// Stand-in for AppCompat's MenuBuilder (its callback field).
package z;

public class o_2 {
    public m_2 e;
}
