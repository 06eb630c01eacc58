// BoundsComparator's node order and ChipAccessibilityHelper's focus and click paths on a Chip.
package accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nodes.NodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityTest {

    /**
     * Only the bounds in parent are set, so the cases below differ in bounds alone.
     */
    static NodeInfo node(int left, int top, int right, int bottom) {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        info.setBoundsInParent(new Rect(left, top, right, bottom));
        return new NodeInfo(info);
    }

    // Every pair, both ways: the earlier node compares below the later one, a node equal to itself.
    static void assertOrder(boolean isRtl, NodeInfo... ordered) {
        BoundsComparator comparator = new BoundsComparator(isRtl, new focus.BoundsAdapter() {});
        for (int i = 0; i < ordered.length; i++) {
            for (int j = 0; j < ordered.length; j++) {
                // Matching signum(i - j) requires compare to return exactly -1, 0 or 1, and it
                // checks both directions of each pair.
                assertEquals(Integer.signum(i - j), comparator.compare(ordered[i], ordered[j]));
            }
        }
    }

    @Test
    public void boundsComparatorOrdersByTopLeftBottomRight() {
        NodeInfo low = node(0, 50, 10, 60), left = node(0, 0, 10, 10), right = node(20, 0, 30, 10),
                taller = node(0, 0, 10, 20), wider = node(0, 0, 40, 10);
        // Left to right the order is top, left edge, bottom, right edge, all ascending: low (top
        // 50) is last, right (left 20) follows the three at left 0, taller (bottom 20) follows
        // those at bottom 10, and left (right 10) precedes wider (right 40).
        assertOrder(false, left, wider, taller, right, low);
        // Right to left the horizontal edges descend: right (left 20) leads, and wider precedes
        // left by its larger right edge (40 against 10); top and bottom still ascend.
        assertOrder(true, right, wider, left, taller, low);
    }

    @Test
    public void chipHelperFocusAndClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> events = new ArrayList<>();
        // Records the type of each event the chip asks to send; add returns true, so each send is
        // reported as accepted.
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                return events.add(event.getEventType());
            }
        };
        Chip chip = new Chip(activity);
        parent.addView(chip);
        // Accessibility is on but touch exploration is still off, so the first focus request below
        // is refused.
        shadowOf(chip.P.manager).setEnabled(true);
        ChipAccessibilityHelper helper = new ChipAccessibilityHelper(chip.P);

        // Accessibility focus (2): only while touch exploration is on, one holder at a time.
        assertNull(helper.findFocus(2));
        assertFalse(helper.performAction(0, 64, null));
        shadowOf(chip.P.manager).setTouchExplorationEnabled(true);
        assertTrue(helper.performAction(0, 64, null));
        // A repeated request for the holder already focused is refused; moving focus to id 1
        // succeeds, and only id 1 can then clear it.
        assertFalse(helper.performAction(0, 64, null));
        assertTrue(helper.performAction(1, 64, null));
        assertTrue(helper.findFocus(2).info.isAccessibilityFocused());
        assertNull(helper.findFocus(1));
        assertFalse(helper.performAction(0, 128, null));
        assertTrue(helper.performAction(1, 128, null));
        assertNull(helper.findFocus(2));
        // Three successful actions give four events because moving focus from id 0 to id 1 sends
        // one event of each type.
        assertEquals(Arrays.asList(32768, 65536, 32768, 65536), events);
        chip.P.keyboardFocusedId = 1;
        assertTrue(helper.findFocus(1).info.isFocused());

        // Clicks: 0 the chip, -1 the host itself, 1 the close icon; other ids and actions do nothing.
        chip.setOnClickListener(v -> { });
        // Id 0 toggles the checked state and the host id -1 toggles it back.
        assertTrue(helper.performAction(0, 16, null));
        assertTrue(chip.isChecked());
        assertTrue(helper.performAction(-1, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertFalse(chip.isChecked());
        // Id 1 refuses the click until the counting lambda is assigned and Q is true; then one
        // click runs it once and sends a single event.
        assertFalse(helper.performAction(1, 16, null));
        int[] closeClicks = {0};
        chip.F = v -> closeClicks[0]++;
        chip.Q = true;
        events.clear();
        assertTrue(helper.performAction(1, 16, null));
        assertEquals(1, closeClicks[0]);
        assertEquals(Arrays.asList(1), events);
        assertFalse(helper.performAction(2, 16, null));
        assertFalse(helper.performAction(0, 4, null));
    }
}
