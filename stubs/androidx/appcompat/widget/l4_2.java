// Stand-in for Firebase's PersistedInstallationEntry builder (y: the id, j: the status, g: build).
package androidx.appcompat.widget;

import persistence.InstallationEntry;
import persistence.RegistrationStatus;

public class l4_2 {
    public String y;
    public RegistrationStatus status;

    public l4_2(InstallationEntry entry) {
        this.y = entry.fid;
        this.status = entry.status;
    }

    public l4_2 j(RegistrationStatus status) {
        this.status = status;
        return this;
    }

    public InstallationEntry g() {
        return new InstallationEntry(y, status);
    }
}
