package task;

import status.StatusEvent;
import status.StatusState;

/**
 * A status event queued by PrepareActivity.scheduleTask. Types 1 to 4 select a state; any other
 * type has none, and TaskPoller drops it.
 */
public final class Task extends StatusEvent {

    public Task(int type) {
        super(type >= 1 && type <= StatusState.values().length ? StatusState.values()[type - 1] : null);
    }
}
