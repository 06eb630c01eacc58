// Stand-in for Kotlin's per-thread storage (a ThreadLocal; kind 9 holds a java.util.Random).
package app.storage;

import java.util.Random;

public class LocalStorage extends ThreadLocal<Object> {
    public final int kind;

    public LocalStorage(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 9 ? new Random() : null;
    }
}
