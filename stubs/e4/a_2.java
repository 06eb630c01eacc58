// Stand-in for Google Mobile Ads' tagging JS interface: c appends the click signal, h opens the URL.
package e4;

import android.net.Uri;

import com.google.android.gms.internal.ads.m8_2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public Object a_3;
    public Object b;
    public Appender c = new Appender();
    public Sink h = new Sink();

    public static class Appender {
        public String signal;

        public Uri a(Uri uri, Object context, Object view, Object activity) throws m8_2 {
            if (signal == null) {
                throw new m8_2("No click signal");
            }
            return uri.buildUpon().appendQueryParameter("ms", signal).build();
        }
    }

    public static class Sink {
        public final List<String> urls = new ArrayList<>();

        public void a(String url, Object extras) {
            urls.add(url);
        }
    }
}
