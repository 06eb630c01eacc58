package app.alias.tasks;

import java.util.ArrayList;

import scheduling.WorkScheduler;

/**
 * One runnable type whose work is picked by kind. Kind 7 is handed to a WorkScheduler's executor
 * (TaskRunnable 13) and runs the work waiting on that scheduler, in order, emptying its list.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                WorkScheduler scheduler = (WorkScheduler) target;
                ArrayList<Runnable> work;
                synchronized (scheduler.pending) {
                    work = new ArrayList<>(scheduler.pending);
                    scheduler.pending.clear();
                }
                for (Runnable task : work) {
                    task.run();
                }
                break;
            }
        }
    }
}
