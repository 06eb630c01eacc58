package app.logging;

import android.util.Log;

/**
 * Logs a caught exception and never throws, so a failed step never takes the screen down.
 */
public final class ErrorReporter {

    public final void report(Exception ex) {
        try {
            Log.e("Alias", String.valueOf(ex), ex);
        } catch (Exception ignored) {
        }
    }
}
