// The futures' two atomic helpers swap only on the expected value; Waiter, Failure, Cancellation.
package util.futures;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import atomic.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.junit.Test;

public class AtomicHelpersTest {

    @Test
    public void helpersSwapOnlyOnTheExpectedValue() {
        // newUpdater throws if any named field is missing or has a different type, so these names
        // must match Waiter's and BaseFuture's fields exactly.
        AtomicHelper reflective = new ReflectiveAtomicHelper(
                AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Waiter.class, "waiters"),
                AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Listener.class, "listeners"),
                AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value"));
        // Both helpers run the same script on a fresh future, so they must agree on every swap.
        for (AtomicHelper helper : new AtomicHelper[] {reflective, new SynchronizedAtomicHelper()}) {
            BaseFuture future = new BaseFuture();
            Object a = "a";
            // The first swap from null succeeds; the next one fails because the value is now a
            // instead of null, so a stays.
            assertTrue(helper.casValue(future, null, a));
            assertFalse(helper.casValue(future, null, "b"));
            assertSame(a, future.value);

            Listener listener = new Listener();
            assertTrue(helper.casListeners(future, null, listener));
            // A failed swap with a null new value must not clear the listener already stored.
            assertFalse(helper.casListeners(future, null, null));
            assertSame(listener, future.listeners);

            Waiter waiter = new Waiter(0);
            assertTrue(helper.casWaiters(future, null, waiter));
            // Expecting SENTINEL fails because the head is waiter, so null is never written.
            assertFalse(helper.casWaiters(future, Waiter.SENTINEL, null));
            assertSame(waiter, future.waiters);
        }
    }

    @Test
    public void waiterFailureAndCancellation() {
        // The no-argument Waiter captures the thread that constructs it, while SENTINEL holds no
        // thread.
        assertSame(Thread.currentThread(), new Waiter().thread);
        assertNull(Waiter.SENTINEL.thread);
        Throwable cause = new Exception();
        assertSame(cause, new Failure(cause).cause);
        try {
            // Failure rejects a null cause with NullPointerException.
            new Failure(null);
            throw new AssertionError("null cause accepted");
        } catch (NullPointerException expected) {
        }
        // Cause tracking is off, so both shared instances exist.
        assertFalse(Cancellation.SUCCESS.cancelled);
        // CANCELLED is the shared instance marked as cancelled, and SUCCESS is the one that is
        // not.
        assertTrue(Cancellation.CANCELLED.cancelled);
    }
}
