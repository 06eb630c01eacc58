// Stand-in for Firebase Analytics' event logger: records each event it is given.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EventLogger {
    public final Object owner;
    // Each entry: origin, name, params, timestamp.
    public final List<Object[]> events = new ArrayList<>();

    public EventLogger(MeasurementHost owner) {
        this.owner = owner;
    }

    public void logEvent(String origin, String name, Bundle params, boolean adsEnabled, boolean fromUser, long timestamp) {
        events.add(new Object[]{origin, name, params, timestamp});
    }
}
