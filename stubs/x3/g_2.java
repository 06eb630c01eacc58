// Stand-in for Google Mobile Ads' internal overlay host (c holds the overlay).
package x3;

public class g_2 {
    public Object c;
}
