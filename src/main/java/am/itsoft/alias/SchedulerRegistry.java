package am.itsoft.alias;

import am.itsoft.alias.observer.TaskScheduler;

import timer.TaskPoller;

/**
 * Keeps the app's task scheduler and starts the poller that dispatches its tasks.
 */
public final class SchedulerRegistry {
    public static TaskScheduler scheduler;
    public static TaskPoller poller;

    public static void register(TaskScheduler taskScheduler) {
        scheduler = taskScheduler;
        poller = new TaskPoller(taskScheduler);
        poller.start();
    }
}
