// Stand-in for Kotlin's Intrinsics (null-parameter check and null-safe equality).
package util;

import java.util.Objects;

public class Checks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
