// Stand-in for Firebase Analytics' host: its clock and its log.
package measurement;

import java.time.Clock;

public class MeasurementHost {
    public final Object clock = Clock.systemUTC();
    public MeasurementLog log = new MeasurementLog();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
