// Stand-in for Emoji2's background metadata load, run on the loader's executor.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import loader.LoaderCallback;

public class n_2 implements Runnable {
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public n_2(Object loader, LoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.callback = callback;
        this.executor = executor;
    }

    // This build ships no emoji font and no font provider, so the load fails; the executor is done either way.
    @Override
    public void run() {
        try {
            callback.onFailed(new IllegalStateException("No emoji font provider"));
        } finally {
            executor.shutdown();
        }
    }
}
