// Stand-in for Picasso's Dispatcher: EventReceiver posts network changes to its handler.
package imaging;

import android.os.Handler;

public class RequestDispatcher {
    public final Handler handler;

    public RequestDispatcher(Handler handler) {
        this.handler = handler;
    }
}
