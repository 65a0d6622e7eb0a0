package viewcompat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import accessibility.NodeInfoWrapper;

/** Stand-in for AccessibilityDelegateCompat, handing on to the framework's delegate. */
public class AccessibilityDelegateBase extends View.AccessibilityDelegate {
    public final View.AccessibilityDelegate defaultDelegate = new View.AccessibilityDelegate();

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        onInitializeNodeInfo(host, new NodeInfoWrapper(info));
    }

    public void onInitializeNodeInfo(View host, NodeInfoWrapper info) {
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }
}
