// Stand-in for Play Billing's ProductDetails: the remove-ads product the billing stand-in hands out.
package adcontent;

public class LoadedAd {
    public final String productId;

    public LoadedAd(String productId) {
        this.productId = productId;
    }
}
