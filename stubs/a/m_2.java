// Stand-in of unknown origin: v signals the end of a run guarded by the lock to those waiting on it.
package a;

public class m_2 {
    public static void v(Object lock) {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
