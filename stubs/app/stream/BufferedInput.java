// Stand-in for Okio's BufferedSource: big-endian reads over a GunzipSource (short data throws EOFException).
package app.stream;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

public class BufferedInput implements Closeable {
    public final DataInputStream in;

    public BufferedInput(GunzipSource source) {
        in = new DataInputStream(source.in);
    }

    public int readInt() throws EOFException {
        try {
            return in.readInt();
        } catch (EOFException e) {
            throw e;
        } catch (IOException e) {
            // Any I/O error other than EOF comes out as an UncheckedIOException here, whereas
            // Okio's readInt throws it as an IOException.
            throw new UncheckedIOException(e);
        }
    }

    public void readFully(byte[] bytes) throws EOFException {
        try {
            in.readFully(bytes);
        } catch (EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
