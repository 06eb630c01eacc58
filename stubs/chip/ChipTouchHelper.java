// Stand-in for Material's Chip touch helper (an ExploreByTouchHelper over the chip's virtual views).
package chip;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import nodes.NodeInfo;

public class ChipTouchHelper {
    public final Chip chip;
    public final View host;
    public final AccessibilityManager manager;
    public int accessibilityFocusedId = Integer.MIN_VALUE;
    public int keyboardFocusedId = Integer.MIN_VALUE;

    public ChipTouchHelper(Chip chip) {
        this.chip = chip;
        this.host = chip;
        this.manager = (AccessibilityManager) chip.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    // Node of a virtual view (-1 is the host), with this helper's focus marks.
    public NodeInfo obtainNodeInfo(int id) {
        AccessibilityNodeInfo info = new AccessibilityNodeInfo(host, id);
        info.setAccessibilityFocused(accessibilityFocusedId == id);
        info.setFocused(keyboardFocusedId == id);
        return new NodeInfo(info);
    }

    public boolean requestKeyboardFocus(int id) {
        // Unlike ExploreByTouchHelper, an id of Integer.MIN_VALUE is not refused here, and no
        // focus-changed callback runs.
        if (keyboardFocusedId == id || (!host.isFocused() && !host.requestFocus())) {
            return false;
        }
        clearKeyboardFocus(keyboardFocusedId);
        keyboardFocusedId = id;
        sendEvent(id, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    public boolean clearKeyboardFocus(int id) {
        if (keyboardFocusedId != id) {
            return false;
        }
        // ExploreByTouchHelper also sends a focus event for the cleared view; this stub sends
        // none.
        keyboardFocusedId = Integer.MIN_VALUE;
        return true;
    }

    // Sends an accessibility event of the given type for a virtual view through the host's parent.
    public boolean sendEvent(int id, int type) {
        ViewParent parent = host.getParent();
        if (id == Integer.MIN_VALUE || parent == null || !manager.isEnabled()) {
            return false;
        }
        AccessibilityEvent event = new AccessibilityEvent(type);
        event.setSource(host, id);
        event.setPackageName(host.getContext().getPackageName());
        return parent.requestSendAccessibilityEvent(host, event);
    }
}
