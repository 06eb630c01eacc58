package am.itsoft.alias.observer;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;
import java.util.Queue;

import task.Task;

/**
 * Queues status tasks: scheduleTask adds to pendingTasks, TaskPoller moves them to ready and hands
 * each to dispatch, which publishes it on stateData.
 */
public final class TaskScheduler {
    public final int id;
    public final Queue pendingTasks = new LinkedList();
    public final Queue ready = new LinkedList();
    public Boolean busy = Boolean.FALSE;
    public final MutableLiveData stateData = new MutableLiveData();

    public TaskScheduler(int id) {
        this.id = id;
    }

    /**
     * Runs on the thread TaskPoller ticks on, the main thread.
     */
    public final void dispatch(Task task) {
        stateData.setValue(task);
    }
}
