// Stand-in for a Firebase Analytics log channel: logs at its level and keeps each message.
package measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Every call stores its text in messages and prints it under tag FA.
 */
public class LogChannel {
    public final int priority;
    public final List<String> messages = new ArrayList<>();

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void message(String text) {
        messages.add(text);
        Log.println(priority, "FA", text);
    }

    public void messageWithArg(Object arg, String text) {
        message(text + ": " + arg);
    }

    public void messageWithArgs(Object arg1, Object arg2, String text) {
        message(text + ": " + arg1 + ", " + arg2);
    }

    public void messageWithThreeArgs(String text, Object arg1, Object arg2, Object arg3) {
        message(text + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
