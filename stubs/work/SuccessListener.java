// Stand-in for Play services' OnSuccessListener.
package work;

public interface SuccessListener {
    void releaseLatchOnResult(Object result);
}
