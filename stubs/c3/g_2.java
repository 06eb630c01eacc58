// Stand-in for Play Billing's BillingResult (response code).
package c3;

public class g_2 {
    public static final int SERVICE_TIMEOUT = -3;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;

    public final int code;

    public g_2(int code) {
        this.code = code;
    }
}
