// Stand-in for the App Set ID client: fetchId completes with this client's id; fallback is the other client.
package appset;

import java.util.UUID;

import work.PendingTask;
import work.PendingTaskImpl;

public class AppSetClient {
    public final String id = UUID.randomUUID().toString();
    public AppSetClient fallback;

    public PendingTask fetchId() {
        PendingTaskImpl task = new PendingTaskImpl();
        task.setResult(id);
        return task;
    }
}
