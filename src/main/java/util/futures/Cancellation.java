/*
 * Immutable record of how a future ended: a cancelled flag plus an optional cause. The two shared
 * cause-less instances exist only when BaseFuture.USE_CANCELLATION_CAUSES is false; otherwise both
 * are null.
 */
package util.futures;

public final class Cancellation {
  public static Cancellation SUCCESS;
  public static Cancellation CANCELLED;

  static{
    if ( BaseFuture.USE_CANCELLATION_CAUSES) {
      SUCCESS = null;
      CANCELLED = null;
    } else {
      SUCCESS = new Cancellation((Throwable) null, false);
      CANCELLED = new Cancellation((Throwable) null, true);
    }
  }

  public final boolean cancelled;
  public final Throwable cause;

  public Cancellation(Throwable cause, boolean cancelled) {
    this.cancelled = cancelled;
    this.cause =  cause;
  }
}
