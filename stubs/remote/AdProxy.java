// Stand-in for Google Mobile Ads' remote interstitial interface.
package remote;

import android.os.RemoteException;

public interface AdProxy {
    void setContentCallback(CallbackWrapper callback) throws RemoteException;
}
