// Stand-in for Crashlytics' uncaught-exception job: records the crash in the core.
package crashlytics;

import java.util.concurrent.Callable;

import settings.SettingsSource;

public class UncaughtExceptionTask implements Callable {
    public final CrashCore core;
    public final long timestamp;
    public final Throwable error;
    public final Thread thread;
    public final SettingsSource settings;

    public UncaughtExceptionTask(CrashCore core, long timestamp, Throwable error, Thread thread, SettingsSource settings) {
        this.core = core;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // The settings go unused here; Crashlytics instead persists a fatal report.
        core.crashes.add(timestamp + " " + thread.getName() + " " + error);
        return null;
    }
}
