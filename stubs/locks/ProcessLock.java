// Stand-in for Firebase's cross-process file lock; acquire returns null when the lock cannot be had.
package locks;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class ProcessLock {
    public final FileChannel channel;
    public final FileLock lock;

    public ProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    public static ProcessLock acquire(Context context) {
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            FileChannel channel = new RandomAccessFile(file, "rw").getChannel();
            return new ProcessLock(channel, channel.lock());
        } catch (Exception e) {
            return null;
        }
    }

    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (Exception e) {
            // The lock goes with the channel.
        }
    }
}
