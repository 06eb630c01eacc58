// Stand-in for WorkManager's ConstraintTracker (e: its current state).
package w2;

public class d_2 {
    public Object e;
}
