// Stand-in for Firebase Installations' background step; kind 1 registers an unregistered cached id (locally).
package dispatch;

import androidx.appcompat.widget.l4_2;

import installations.InstallationsClient;
import persistence.InstallationEntry;
import persistence.RegistrationStatus;

public class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            InstallationsClient client = (InstallationsClient) target;
            synchronized (InstallationsClient.generateFidLock) {
                InstallationEntry entry = client.persistedStore.read();
                if (entry.status == RegistrationStatus.UNREGISTERED) {
                    // Firebase Installations registers the id with its server; this stub only
                    // marks the stored entry registered.
                    entry = new l4_2(entry).j(RegistrationStatus.REGISTERED).g();
                    client.persistedStore.write(entry);
                }
                client.updateCachedEntry(entry);
            }
        }
    }
}
