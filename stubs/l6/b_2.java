// Stand-in for Play Billing's log-record builder (reason, operation, result).
package l6;

import c3.g_2;

public class b_2 {

    public static Object O0(int reason, int operation, g_2 result) {
        return "reason=" + reason + " operation=" + operation + " code=" + result.code;
    }
}
