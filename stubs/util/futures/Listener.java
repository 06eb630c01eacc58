// Stand-in for AbstractResolvableFuture's listener node (only its type is used).
package util.futures;

public class Listener {
}
