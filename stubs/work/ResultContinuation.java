// Stand-in for Play services' Continuation (resolves one task into the next).
package work;

public interface ResultContinuation {
    Object resolveAppSetId(PendingTask task);
}
