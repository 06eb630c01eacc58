// Stand-in for Crashlytics' AnalyticsEventReceiver.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void logBreadcrumb(Bundle params, String name);
}
