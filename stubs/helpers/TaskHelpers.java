// Stand-in for Play services Tasks glue (Tasks.forException) and the ads event reporter.
package helpers;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import work.PendingTask;
import work.PendingTaskImpl;

public class TaskHelpers {

    public static PendingTask forException(Exception exception) {
        PendingTaskImpl task = new PendingTaskImpl();
        task.setException(exception);
        return task;
    }

    // Adds the event, with its config and parameters, to the sink list.
    public static void reportEvent(Object sink, Object config, String action, Pair... params) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("action", action);
        event.put("config", config);
        for (Pair param : params) {
            event.put((String) param.first, param.second);
        }
        ((List) sink).add(event);
    }
}
