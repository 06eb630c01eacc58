// Stand-in for a Firebase Sessions base interface (obfuscated name as the first commit uses it).
package app.base;

public interface Base {
}
