// Stand-in for Google Mobile Ads' remote wrapper around a full-screen content callback.
package remote;

import callbacks.ContentCallback;

public class CallbackWrapper {
    public final ContentCallback callback;

    public CallbackWrapper(ContentCallback callback) {
        this.callback = callback;
    }
}
