// Stand-in for Play Billing's table of fixed results (j: the service timed out).
package c3;

public class p_2 {
    public static final g_2 j = new g_2(g_2.SERVICE_TIMEOUT);
}
