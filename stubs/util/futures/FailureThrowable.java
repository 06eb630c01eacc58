// Stand-in for AbstractResolvableFuture's Failure cause throwable.
package util.futures;

public class FailureThrowable extends Throwable {
    public FailureThrowable(String message, int kind) {
        super(message);
    }
}
