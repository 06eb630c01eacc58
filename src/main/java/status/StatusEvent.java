package status;

/**
 * The value the screens observe on PrepareActivity.getTaskState().
 */
public class StatusEvent {
    public final StatusState state;

    public StatusEvent(StatusState state) {
        this.state = state;
    }
}
