// Stand-in for Play Billing's purchases broadcast manager (a: the purchases-updated listener).
package c3;

import app.alias.tasks.e_2;

public class s_2 {
    public static int e;
    public e_2 a;

    public s_2(e_2 listener) {
        this.a = listener;
    }
}
