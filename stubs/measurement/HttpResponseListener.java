// Stand-in for Firebase Analytics' network response callback.
package measurement;

import java.util.Map;

public interface HttpResponseListener {
    void onHttpResponse(String url, int statusCode, Throwable cause, byte[] body, Map headers);
}
