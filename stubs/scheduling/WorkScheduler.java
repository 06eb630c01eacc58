// Stand-in for WorkManager's scheduler (executor: its TaskExecutor, pending: work waiting to run).
package scheduling;

import java.util.ArrayList;

public class WorkScheduler {
    public Object executor;
    public final ArrayList<Runnable> pending = new ArrayList<>();
}
