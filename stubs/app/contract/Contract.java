// Stand-in for a Firebase Sessions contract interface (obfuscated name as the first commit uses it).
package app.contract;

public interface Contract {
}
