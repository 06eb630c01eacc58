// Stand-in for Google Mobile Ads' internal runtime (A) and its exception tracker (g).
package v3;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public static l_2 A = new l_2();
    public final Tracker g = new Tracker();

    public static class Tracker {
        public final List<String> errors = new ArrayList<>();

        public void h(String where, Throwable error) {
            errors.add(where + ": " + error);
        }
    }
}
