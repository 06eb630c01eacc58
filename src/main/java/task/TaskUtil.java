/*
 * Forwards a state to StatusState.ordinalOf, giving its ordinal or -1 for null.
 */
package task;

import status.StatusState;

public final class TaskUtil {

    public static int ordinal(Object state) {
        return StatusState.ordinalOf(state);
    }
}
