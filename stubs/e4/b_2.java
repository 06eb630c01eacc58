// Stand-in for Google Mobile Ads' signal collector (C queues the signal futures).
package e4;

import com.google.android.gms.internal.ads.v01;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public Queue C = new Queue();

    public static class Queue {
        public final List<v01> items = new ArrayList<>();

        public void b(v01 future) {
            items.add(future);
        }
    }
}
