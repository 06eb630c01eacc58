// Stand-in for the fields of AndroidX concurrent-futures' AbstractResolvableFuture that the atomic helpers update.
package util.futures;

import atomic.AtomicHelper;

public class BaseFuture {
    public static boolean USE_CANCELLATION_CAUSES;
    public static final AtomicHelper ATOMIC_HELPER = new SynchronizedAtomicHelper();

    // volatile, so AtomicReferenceFieldUpdaters (ReflectiveAtomicHelper) can work on them too.
    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;
}
