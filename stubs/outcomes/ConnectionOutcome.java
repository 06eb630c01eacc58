// Stand-in for Play services' ConnectionResult (only its type is used).
package outcomes;

public class ConnectionOutcome {
}
