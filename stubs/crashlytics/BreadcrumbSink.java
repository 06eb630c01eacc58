// Stand-in for Crashlytics' analytics breadcrumb receiver (controller receives the breadcrumbs).
package crashlytics;

public class BreadcrumbSink {
    public final CrashController controller;

    public BreadcrumbSink(CrashController controller) {
        this.controller = controller;
    }
}
