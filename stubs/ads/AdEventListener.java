// Stand-in for Google Mobile Ads' AdListener.
package ads;

public abstract class AdEventListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdLoaded() {
    }
}
