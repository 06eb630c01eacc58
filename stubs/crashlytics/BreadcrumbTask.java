// Stand-in for Crashlytics' log-breadcrumb job: writes the message to the core's breadcrumbs.
package crashlytics;

public class BreadcrumbTask implements Runnable {
    public final CrashCore core;
    public final long timestamp;
    public final String message;

    public BreadcrumbTask(CrashCore core, long timestamp, String message) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        core.breadcrumbs.add(timestamp + " " + message);
    }
}
