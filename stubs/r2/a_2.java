// Stand-in for WorkManager's DelayedWorkTracker (d its log tag, a the scheduler it hands work to).
package r2;

import java.util.ArrayList;

import y2.j_2;

public class a_2 {
    public static final String d = "DelayedWorkTracker";
    public final Scheduler a = new Scheduler();

    // Holds the work specs scheduled on it.
    public static class Scheduler {
        public final ArrayList<j_2> scheduled = new ArrayList<>();

        public synchronized void e(j_2 workSpec) {
            scheduled.add(workSpec);
        }
    }
}
