// Stand-in for Crashlytics' controller: its core and the time it started.
package crashlytics;

public class CrashController {
    public final CrashCore core;
    public final long startTime = System.currentTimeMillis();

    public CrashController(CrashCore core) {
        this.core = core;
    }
}
