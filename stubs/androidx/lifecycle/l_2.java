// Stand-in for Lifecycle.Event (the events the first commit sends).
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
