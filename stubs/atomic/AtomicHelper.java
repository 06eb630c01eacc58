// Stand-in for AbstractResolvableFuture's AtomicHelper base (the app's code supplies both helpers).
package atomic;

import util.futures.BaseFuture;
import util.futures.Listener;
import util.futures.Waiter;

public abstract class AtomicHelper {
    /**
     * The argument is ignored; the stub keeps no state of its own.
     */
    public AtomicHelper(Object unused) {
    }

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract boolean casWaiters(BaseFuture future, Waiter expect, Waiter update);

    public abstract boolean casListeners(BaseFuture future, Listener expect, Listener update);

    public abstract boolean casValue(BaseFuture future, Object expect, Object update);
}
