// Stand-in for Google Mobile Ads' internal ad request wrapper.
package ads;

public class AdRequestData {
    public final Object request;

    public AdRequestData(Object request) {
        this.request = request;
    }
}
