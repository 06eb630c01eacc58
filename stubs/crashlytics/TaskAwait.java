// Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread: waits for the task, then returns or throws.
package crashlytics;

import java.util.concurrent.ExecutionException;

import work.PendingTask;
import work.PendingTaskImpl;

public class TaskAwait {

    public static Object await(PendingTask task) throws InterruptedException, ExecutionException {
        PendingTaskImpl pending = (PendingTaskImpl) task;
        pending.done.await();
        if (pending.exception != null) {
            throw new ExecutionException(pending.exception);
        }
        return pending.result;
    }
}
