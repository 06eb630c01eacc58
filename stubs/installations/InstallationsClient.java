// Stand-in for Firebase Installations: the store, the executor and the cached entry TaskRunnable works on.
package installations;

import java.util.UUID;
import java.util.concurrent.Executor;

import core.AppContainer;
import persistence.EntryStore;
import persistence.InstallationEntry;

public class InstallationsClient {
    public static final Object generateFidLock = new Object();
    public final AppContainer firebaseApp;
    public final EntryStore persistedStore;
    public final Executor backgroundExecutor;
    public InstallationEntry cachedEntry;

    public InstallationsClient(AppContainer firebaseApp, EntryStore persistedStore, Executor backgroundExecutor) {
        this.firebaseApp = firebaseApp;
        this.persistedStore = persistedStore;
        this.backgroundExecutor = backgroundExecutor;
    }

    // A migrating entry keeps the id it already has; otherwise a new one is made.
    public String readExistingOrCreateFid(InstallationEntry entry) {
        if (entry.fid != null) {
            return entry.fid;
        }
        return UUID.randomUUID().toString();
    }

    public void updateCachedEntry(InstallationEntry entry) {
        cachedEntry = entry;
    }
}
