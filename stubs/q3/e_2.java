// Stand-in for Google Mobile Ads' AdLoader (context a, remote loader b).
package q3;

import android.os.RemoteException;

public class e_2 {
    public Object a;
    public Loader b = new Loader();

    public static class Loader {
        public Object request;

        public void Q2(Object request) throws RemoteException {
            this.request = request;
        }
    }
}
