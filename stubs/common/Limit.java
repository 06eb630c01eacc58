// Stand-in for a library's size limit holder (obfuscated name as config.Defaults uses it).
package common;

public class Limit {
    public final int value;

    public Limit(int value) {
        this.value = value;
    }
}
