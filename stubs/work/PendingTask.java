// Stand-in for Play services' Task.
package work;

public abstract class PendingTask {
    public abstract Exception getException();

    public abstract boolean isSuccessful();
}
