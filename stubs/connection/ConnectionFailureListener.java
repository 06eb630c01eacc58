// Stand-in for Play services' OnConnectionFailedListener as CallbackAdapter implements it.
package connection;

import outcomes.ConnectionOutcome;

public interface ConnectionFailureListener {
    void forwardAdRequest(ConnectionOutcome outcome);
}
