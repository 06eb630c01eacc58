// Stand-in for WorkManager's ConstraintTrackingWorker (E lock, F constraints unmet, G result future).
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    public final Object E = new Object();
    public boolean F;
    public final Future G = new Future();

    // A settable future: set once, either to a result (i) or to follow another future (k).
    public static class Future {
        public Object value;
        public c6.a_2 source;
        public boolean done;

        public synchronized boolean i(Object result) {
            if (done) {
                return false;
            }
            value = result;
            done = true;
            return true;
        }

        public synchronized boolean k(c6.a_2 future) {
            if (done) {
                return false;
            }
            source = future;
            done = true;
            return true;
        }
    }
}
