// Stand-in for Google Mobile Ads' internal runtime singleton and its error tracker.
package adsruntime;

import java.util.ArrayList;
import java.util.List;

public class AdsRuntime {
    public static AdsRuntime instance = new AdsRuntime();
    public final ErrorTracker errorTracker = new ErrorTracker();

    public static class ErrorTracker {
        public final List<String> errors = new ArrayList<>();

        public void recordError(String where, Throwable error) {
            errors.add(where + ": " + error);
        }
    }
}
