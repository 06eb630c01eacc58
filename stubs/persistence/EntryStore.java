// Stand-in for Firebase's persisted installation store: read returns what was last written.
package persistence;

public class EntryStore {
    private InstallationEntry entry = new InstallationEntry(null, RegistrationStatus.NOT_GENERATED);

    public synchronized InstallationEntry read() {
        return entry;
    }

    public synchronized void write(InstallationEntry entry) {
        this.entry = entry;
    }
}
