// Stand-in for WorkManager's SerialExecutor: b runs the next queued task.
package z2;

import java.util.ArrayDeque;

public class i_2 {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public void b() {
        Runnable next;
        synchronized (queue) {
            next = queue.poll();
        }
        if (next != null) {
            next.run();
        }
    }
}
