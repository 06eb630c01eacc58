package util.futures;

public final class Waiter {
  /**
   * Holds no thread, because it is built with the int constructor.
   */
  public static final Waiter SENTINEL = new Waiter(0);
  public volatile Thread thread;
  public volatile Waiter next;

  public Waiter() {
    // Uses BaseFuture.ATOMIC_HELPER, which must already be set when a Waiter is created.
    BaseFuture.ATOMIC_HELPER.setThread(this, Thread.currentThread());
  }

  // Creates a waiter without registering the current thread.
  public Waiter(int i) {}
}
