// Stand-in for a Firebase Sessions base interface (obfuscated name as the app's code uses it).
package app.base;

public interface Base {
}
