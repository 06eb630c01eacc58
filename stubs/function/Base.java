// Stand-in for Kotlin's Function marker interface (obfuscated name as the app's code uses it).
package function;

public interface Base {
}
