// Stand-in for core's AccessibilityNodeProviderCompat; a subclass supplies the virtual nodes.
package nodes;

import android.os.Bundle;

public abstract class NodeProvider {
    public final int kind;

    public NodeProvider(int kind) {
        this.kind = kind;
    }

    public abstract NodeInfo createNodeInfo(int virtualViewId);

    public abstract NodeInfo findFocus(int focus);

    public abstract boolean performAction(int virtualViewId, int action, Bundle arguments);
}
