// Stand-in for Guava's ListenableFuture as WorkManager hands it on.
package c6;

public interface a_2 {
}
