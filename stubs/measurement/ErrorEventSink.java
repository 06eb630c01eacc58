// Stand-in for Firebase Analytics' error-event sink as CallbackAdapter implements it.
package measurement;

import android.os.Bundle;

public interface ErrorEventSink {
    void logErrorEvent(String event, Bundle params);
}
