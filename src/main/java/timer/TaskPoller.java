package timer;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.observer.TaskScheduler;

import android.os.CountDownTimer;

import task.Task;
import task.TaskUtil;

public final class TaskPoller extends CountDownTimer {

	public final TaskScheduler scheduler;

	public boolean running = true;

	public TaskPoller(TaskScheduler scheduler) {
		// Effectively endless countdown ticking every 100 ms, so at most about ten tasks dispatch
		// per second.
		super(Long.MAX_VALUE, 100L);
		this.scheduler = scheduler;
	}

	@Override
	public final void onFinish() {
		// Restarting keeps polling going if the countdown ever ends.
		this.start();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		Task readyTask = (Task) this.scheduler.ready.poll();
		if (readyTask != null) {
			// Dispatch runs before the move below, so a task moved on this tick dispatches on a
			// later one.
			this.scheduler.dispatch(readyTask);
		}
		TaskScheduler scheduler = this.scheduler;
		synchronized (scheduler.busy) {
			// Another tick holds the flag, so this one skips moving incoming tasks.
			if (scheduler.busy) {
				return;
			} else {
				scheduler.busy = Boolean.TRUE;
			}
		}
		// Moves one incoming task to the ready queue; the busy flag is always released afterwards
		try {
			Task incomingTask = (Task) scheduler.pendingTasks.poll();
			if (incomingTask == null) {
				return;
			}

			int state = TaskUtil.ordinal(incomingTask.state);
			// Tasks in any other state are still removed from pendingTasks but never queued.
			if (state == 0 || state == 1 || state == 2 || state == 3) {
				synchronized (scheduler.ready) {
					scheduler.ready.add(incomingTask);
				}
			}
		} catch (Exception e) {
			// Failures are reported, not rethrown, so the timer keeps ticking.
			AliasApplication.errorReporter.report(e);
		} finally {
			synchronized (scheduler.busy) {
				scheduler.busy = Boolean.FALSE;
			}
		}
	}
}
