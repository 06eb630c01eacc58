// Stand-in for Play services' Task implementation: completed once with a result or an exception.
package work;

import java.util.concurrent.CountDownLatch;

/**
 * Completes via a one-count latch; unlike Play services, repeat completion isn't rejected.
 */
public class PendingTaskImpl extends PendingTask {
    public boolean canceled;
    public Object result;
    public Exception exception;
    public final CountDownLatch done = new CountDownLatch(1);

    public void setResult(Object result) {
        this.result = result;
        done.countDown();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        done.countDown();
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public boolean isSuccessful() {
        return done.getCount() == 0 && !canceled && exception == null;
    }
}
