// Stand-in for Google Mobile Ads' banner base view: a load tells the listener on the main looper.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public AdEventListener listener;
    public int loadCount;
    // Set by a test: the next load fails.
    public boolean failNextLoad;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void load(AdRequestData request) {
        loadCount++;
        boolean fail = failNextLoad;
        failNextLoad = false;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onAdFailedToLoad(new AdError(3, "No ad to show."));
            } else {
                listener.onAdLoaded();
            }
        });
    }

    // Called by a test: the user closes the banner's ad.
    public void close() {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
