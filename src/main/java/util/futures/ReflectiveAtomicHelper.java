/*
 * Atomic operations on a future's waiters, listeners and value fields, and on a waiter's thread
 * and next fields. Each operation goes through an AtomicReferenceFieldUpdater that the caller
 * supplies to the constructor.
 */
package util.futures;

import atomic.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReflectiveAtomicHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public ReflectiveAtomicHelper(
            final AtomicReferenceFieldUpdater threadUpdater,
            final AtomicReferenceFieldUpdater nextUpdater,
            final AtomicReferenceFieldUpdater waitersUpdater,
            final AtomicReferenceFieldUpdater listenersUpdater,
            final AtomicReferenceFieldUpdater valueUpdater) {
        super((Object) null);
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(final Waiter waiter, final Waiter next) {
        // lazySet is an ordered write that other threads may see later than they would see a
        // volatile write.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(final Waiter waiter, final Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casWaiters(final BaseFuture future, final Waiter expect, final Waiter update) {
        boolean bool = false;
        // Retries while the field still holds expect, so false is returned only once the field
        // reads something else. For example, with expect W1, a field now reading W2 gives false.
        do {
            if (this.waitersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (this.waitersUpdater.get(future) == expect);
        return bool;
    }

    @Override
    public final boolean casListeners(final BaseFuture future, final Listener expect, final Listener update) {
        boolean bool = false;
        // Same retry rule as casWaiters, applied to the listeners field.
        do {
            if (this.listenersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (this.listenersUpdater.get(future) == expect);
        return bool;
    }

    @Override
    public final boolean casValue(final BaseFuture future, final Object expect, final Object update) {
        boolean bool = false;
        // Same retry rule as casWaiters, applied to the value field.
        do {
            if (this.valueUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (this.valueUpdater.get(future) == expect);
        return bool;
    }
}
