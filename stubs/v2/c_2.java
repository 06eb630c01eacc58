// Stand-in for WorkManager's ConstraintController (b current state, d its callback).
package v2;

import java.util.function.Consumer;

public class c_2 {
    public Object b;
    public Object d;

    // Tells the callback, when there is one, the new constraint state.
    public void d(Object callback, Object state) {
        if (callback != null) {
            ((Consumer<Object>) callback).accept(state);
        }
    }
}
