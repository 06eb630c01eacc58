// Stand-in for Firebase's PersistedInstallationEntry (id and status).
package persistence;

public class InstallationEntry {
    public final String fid;
    public final RegistrationStatus status;

    public InstallationEntry(String fid, RegistrationStatus status) {
        this.fid = fid;
        this.status = status;
    }
}
