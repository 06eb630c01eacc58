// Stand-in for OkHttp's Util (UTF-8 charset and quiet close).
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class IoUtil {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
