// Stand-in for Firebase Analytics' upload scheduler: keeps the last response it handled.
package measurement;

import java.util.Map;

public class NetworkScheduler {
    public String lastUrl;
    public int lastStatusCode;
    public Throwable lastError;
    public byte[] lastBody;

    public void handleResponse(String url, int statusCode, Throwable cause, byte[] body, Map headers) {
        lastUrl = url;
        lastStatusCode = statusCode;
        lastError = cause;
        lastBody = body;
    }
}
