// Stand-in for Crashlytics' BreadcrumbSource.
package breadcrumbs;

import crashlytics.BreadcrumbSink;

public interface BreadcrumbProvider {
    void setAnalyticsReceiver(BreadcrumbSink receiver);
}
