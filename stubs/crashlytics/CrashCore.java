// Stand-in for Crashlytics' core: its logs and its single background worker.
package crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import work.PendingTaskImpl;

public class CrashCore {
    /**
     * Crashlytics writes breadcrumbs and crashes to its log files; this stub only keeps them as
     * strings in memory.
     */
    public final List<String> breadcrumbs = Collections.synchronizedList(new ArrayList<>());
    public final List<String> crashes = Collections.synchronizedList(new ArrayList<>());
    public final Worker worker = new Worker();

    // Runs tasks one at a time, in order, on a daemon thread.
    public static class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "crash-worker");
            thread.setDaemon(true);
            return thread;
        });

        public void post(Runnable task) {
            executor.execute(task);
        }

        public PendingTaskImpl submit(Callable task) {
            PendingTaskImpl pending = new PendingTaskImpl();
            executor.execute(() -> {
                try {
                    pending.setResult(task.call());
                } catch (Exception e) {
                    pending.setException(e);
                }
            });
            return pending;
        }
    }
}
