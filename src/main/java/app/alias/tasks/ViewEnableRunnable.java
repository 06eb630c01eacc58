/*
 * Re-enables its view when run. taskId 0 and every other value take the same setEnabled(true)
 * step, so the id does not change the result.
 */
package app.alias.tasks;

import android.view.View;

public final class ViewEnableRunnable implements Runnable {
    public final int taskId;
    public final View view;

    public ViewEnableRunnable(View view, int taskId) {
        this.taskId = taskId;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                view.setEnabled(true);
                break;

            default:
                view.setEnabled(true);
                break;
        }
    }
}
