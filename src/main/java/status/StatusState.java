package status;

/**
 * What a status event announces to the screens. PrepareActivity.scheduleTask(n) sends the state
 * of ordinal n - 1.
 */
public enum StatusState {
    LANGUAGE_CHANGED,
    WORD_LANGUAGE_CHANGED,
    GAME_RESET,
    ADS_REMOVED;

    /**
     * The ordinal of a state, or -1 for null.
     */
    public static int ordinalOf(Object state) {
        return state == null ? -1 : ((StatusState) state).ordinal();
    }
}
