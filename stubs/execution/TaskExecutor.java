// Stand-in for WorkManager's TaskExecutor.
package execution;

public interface TaskExecutor {
    void execute(Runnable task);
}
