// Stand-in for Play services' OnCanceledListener.
package work;

public interface CancelListener {
    void releaseLatch();
}
