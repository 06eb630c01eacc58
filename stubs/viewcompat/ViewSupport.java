// Stand-in for core's ViewCompat static view map.
package viewcompat;

import java.util.WeakHashMap;

public class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
