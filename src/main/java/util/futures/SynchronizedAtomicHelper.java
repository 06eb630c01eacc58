/*
 * Lock-based form of the same atomic operations: a waiter's links are set with plain writes, and
 * compare-and-set is done while holding the future's monitor.
 */
package util.futures;

import atomic.AtomicHelper;

/** Atomic helper that uses synchronized blocks on the future. */
public final class SynchronizedAtomicHelper extends AtomicHelper {
  public SynchronizedAtomicHelper() {
    super((Object) null);
  }

  @Override
  public final void setNext(Waiter waiter, Waiter next) {
    // Plain assignment to the volatile field; no lock is taken for a waiter's own fields.
    waiter.next = next;
  }

  @Override
  public final void setThread(Waiter waiter, Thread thread) {
    waiter.thread = thread;
  }

  @Override
  public final boolean casWaiters(BaseFuture future, Waiter expect, Waiter update) {
    // The check and write are atomic only against other code that locks the same future;
    // casListeners and casValue follow the same rule.
    synchronized (future) {
      if (future.waiters == expect) {
        future.waiters = update;
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final boolean casListeners(BaseFuture future, Listener expect, Listener update) {
    synchronized (future) {
      if (future.listeners == expect) {
        future.listeners = update;
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final boolean casValue(BaseFuture future, Object expect, Object update) {
    synchronized (future) {
      if (future.value == expect) {
        future.value = update;
        return true;
      } else {
        return false;
      }
    }
  }
}
