// Stand-in for Google Mobile Ads' internal AdRequest builder (extras and test devices).
package adrequest;

import android.os.Bundle;

import java.util.HashSet;

public class AdRequestBuilder {
    public final Bundle networkExtras = new Bundle();
    public final HashSet testDeviceIds = new HashSet();
}
