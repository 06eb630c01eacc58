// Stand-in for Google Mobile Ads' internal ad config entry read from JSON.
package admodel;

import org.json.JSONObject;

public class AdEntry {
    public final JSONObject json;

    public AdEntry(JSONObject json) {
        this.json = json;
    }
}
