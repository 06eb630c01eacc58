// Stand-in for Emoji2's MetadataRepoLoader (p: load).
package androidx.emoji2.text;

import loader.LoaderCallback;

public interface k_2 {
    void p(LoaderCallback callback);
}
