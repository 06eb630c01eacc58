// Stand-in for Emoji2's MetadataRepoLoaderCallback.
package loader;

public abstract class LoaderCallback {
    public abstract void onFailed(Throwable error);
}
