/*
 * Sorts NodeInfo objects by their screen bounds: top edge, then left, then bottom, then right. The
 * left and right comparisons flip when isRtl is set. Each compare overwrites the two reused Rect
 * fields instead of allocating new ones.
 */
package accessibility;

import android.graphics.Rect;

import focus.BoundsAdapter;

import java.util.Comparator;

import nodes.NodeInfo;

public final class BoundsComparator implements Comparator {

	public final BoundsAdapter callback;
	public final boolean isRtl;
	public final Rect firstBounds = new Rect();
	public final Rect secondBounds = new Rect();

	public BoundsComparator(boolean isRtl, BoundsAdapter callback) {
		this.isRtl = isRtl;
		this.callback = callback;
	}

	@Override
	public final int compare(Object firstObject, Object secondObject) {
		Rect first;
		Rect second;
		// Throws NullPointerException here if callback is null, before any bounds are read.
		callback.getClass();
		NodeInfo firstNode = (NodeInfo) firstObject;
		first = firstBounds;
		firstNode.getBounds(first);
		NodeInfo secondNode = (NodeInfo) secondObject;
		second = secondBounds;
		secondNode.getBounds(second);
		if (first.top < second.top) {
			return -1;
		}
		if (first.top > second.top) {
			return 1;
		}
		// Example: with equal tops and lefts of 5 and 20, this gives -1 left-to-right and 1
		// right-to-left.
		if (first.left < second.left) {
			return this.isRtl ? 1 : -1;
		}
		if (first.left > second.left) {
			return !this.isRtl ? 1 : -1;
		}
		if (first.bottom < second.bottom) {
			return -1;
		}
		if (first.bottom > second.bottom) {
			return 1;
		}
		if (first.right < second.right) {
			return this.isRtl ? 1 : -1;
		}
		if (first.right > second.right) {
			return !this.isRtl ? 1 : -1;
		}
		return 0;
	}
}
