package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for AccessibilityNodeInfoCompat, handing on to the framework's node info. */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setItemInfo(ItemInfo itemInfo) {
        nodeInfo.setCollectionItemInfo(itemInfo.info);
    }

    /** Stand-in for CollectionItemInfoCompat. */
    public static class ItemInfo {
        final AccessibilityNodeInfo.CollectionItemInfo info;

        ItemInfo(AccessibilityNodeInfo.CollectionItemInfo info) {
            this.info = info;
        }

        public static ItemInfo obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading,
                boolean selected) {
            return new ItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex,
                    columnSpan, heading, selected));
        }
    }
}
