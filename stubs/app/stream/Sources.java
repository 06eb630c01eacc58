// Stand-in for Okio's Okio.source(InputStream): the stream itself serves as the source.
package app.stream;

import java.io.InputStream;

public class Sources {
    public static InputStream fromStream(InputStream in) {
        return in;
    }
}
