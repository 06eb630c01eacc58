// Stand-in for Okio's GzipSource: gunzips the source stream with java.util.zip.
package app.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;

public class GunzipSource {
    public final InputStream in;

    public GunzipSource(Object source) {
        try {
            in = new GZIPInputStream((InputStream) source);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
