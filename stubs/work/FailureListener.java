// Stand-in for Play services' OnFailureListener.
package work;

public interface FailureListener {
    void onFailure(Exception e);
}
