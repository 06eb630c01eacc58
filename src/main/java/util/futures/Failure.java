/*
 * Immutable holder of the throwable a future failed with; the constructor rejects a null cause
 * because calling getClass on it throws.
 */
package util.futures;

public final class Failure {
  static {
    new Failure(new FailureThrowable("Failure occurred while trying to finish a future.", 0));
  }

  public final Throwable cause;

  public Failure(Throwable cause) {
    boolean checkEnabled =  BaseFuture.USE_CANCELLATION_CAUSES;
    cause.getClass(); // throws if cause is null
    this.cause = cause;
  }
}
