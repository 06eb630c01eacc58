// Stand-in for core's AccessibilityNodeInfoCompat: wraps a framework node.
package nodes;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void getBounds(Rect out) {
        info.getBoundsInParent(out);
    }
}
