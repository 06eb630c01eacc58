// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package callbacks;

public abstract class ContentCallback {
    public final int kind;

    public ContentCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onDismissed();
}
