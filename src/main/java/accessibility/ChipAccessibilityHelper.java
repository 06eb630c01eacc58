/*
 * Serves accessibility nodes and actions for a chip's virtual views using the focus state held in
 * a ChipTouchHelper. Node infos are copied from the helper. Focus lookups turn the helper's focus
 * ids into nodes. Actions either go to the host view or change a focus id, invalidate the host and
 * send an accessibility event.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import chip.ChipTouchHelper;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

import nodes.NodeInfo;
import nodes.NodeProvider;

import viewcompat.ViewActions;
import viewcompat.ViewSupport;

public final class ChipAccessibilityHelper extends NodeProvider {

	public final ChipTouchHelper chipGroup;

	public ChipAccessibilityHelper(ChipTouchHelper chipGroup) {
		super(1);
		this.chipGroup = chipGroup;
	}

	@Override
	public final NodeInfo createNodeInfo(int virtualViewId) {
		final AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(
				this.chipGroup.obtainNodeInfo(virtualViewId).info);
		return new NodeInfo(node);
	}

	@Override
	public final NodeInfo findFocus(int focused) {
		ChipTouchHelper helper = this.chipGroup;
		// A value of 2 picks accessibility focus, and any other value picks keyboard focus.
		// Integer.MIN_VALUE means nothing is focused, so null is returned.
		int focusedId = focused == 2 ? helper.accessibilityFocusedId : helper.keyboardFocusedId;
		if (focusedId == -2147483648) {
			return null;
		}
		return createNodeInfo(focusedId);
	}

	@Override
	public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
		boolean isChipActivated = false;
		ChipTouchHelper helper = this.chipGroup;
		// Id -1 is the host view itself, so the action goes to the view's standard handling.
		if (virtualViewId == -1) {
			WeakHashMap viewMap = ViewSupport.viewMap;
			return ViewActions.performAccessibilityAction(helper.host, action, arguments);
		}
		if (action == 1) {
			return helper.requestKeyboardFocus(virtualViewId);
		}
		if (action == 2) {
			return helper.clearKeyboardFocus(virtualViewId);
		}
		if (action != 16) {
			if (action != 64) {
				if (action != 128) {
					return false;
				}
				// Clearing succeeds only for the view that currently holds accessibility focus.
				if (helper.accessibilityFocusedId == virtualViewId) {
					helper.accessibilityFocusedId = -2147483648;
					helper.host.invalidate();
					helper.sendEvent(virtualViewId, 65536);
					return true;
				}
				return false;
			}
			AccessibilityManager manager = helper.manager;
			// Focus is granted only while touch exploration is on. The previous holder is cleared
			// first, so at most one virtual view holds focus.
			if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
				int focusedId = helper.accessibilityFocusedId;
				if (focusedId == virtualViewId) {
					return false;
				}
				if (focusedId != -2147483648) {
					helper.accessibilityFocusedId = -2147483648;
					helper.host.invalidate();
					helper.sendEvent(focusedId, 65536);
				}
				helper.accessibilityFocusedId = virtualViewId;
				helper.host.invalidate();
				helper.sendEvent(virtualViewId, 32768);

				return true;
			}
			return false;
		}
		Chip chip = helper.chip;
		// Id 0 clicks the chip, and id 1 returns true only if chip.F was non-null and called.
		// Other ids return false.
		if (virtualViewId == 0) {
			return chip.performClick();
		}
		if (virtualViewId == 1) {
			chip.playSoundEffect(0);
			if (chip.F != null) {
				chip.F.onClick(chip);
				isChipActivated = true;
			}
			if (chip.Q) {
				chip.P.sendEvent(1, 1);
				return isChipActivated;
			}
			return isChipActivated;
		}
		return isChipActivated;
	}
}
