// Stand-in for Play services' connection-failed handler that CallbackAdapter forwards to.
package clients;

import outcomes.ConnectionOutcome;

public interface ConnectionFailedHandler {
    void onConnectionFailed(ConnectionOutcome outcome);
}
