// Stand-in for a Firebase Sessions contract interface (obfuscated name as the app's code uses it).
package app.contract;

public interface Contract {
}
