// Stand-in for Kotlin's Function marker interface (obfuscated name as the first commit uses it).
package function;

public interface Base {
}
