package app.clock;

import android.os.Build;
import android.view.View;

import accessibility.NodeInfoWrapper;

import com.google.android.material.timepicker.ClockFaceView;

import materialres.Ids;

import viewcompat.AccessibilityDelegateBase;

/**
 * Links each clock value view to the one before it, so accessibility traversal follows value
 * order.
 */
public class ClockFaceAccessibilityDelegate extends AccessibilityDelegateBase {
  public final ClockFaceView clockFace;

  public ClockFaceAccessibilityDelegate(ClockFaceView clockFaceView) {
    clockFace = clockFaceView;
  }

  @Override
  public void onInitializeNodeInfo(View host, NodeInfoWrapper info) {
    defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    // The tag must hold an Integer; a missing tag throws on unboxing.
    int index = (int) host.getTag(Ids.material_value_index);
    // Index 0 has no predecessor and keeps the default traversal order.
    if (index > 0) {
      View previous = clockFace.A.get(index - 1);
      // setTraversalAfter exists only from API 22, so older devices keep the default order.
      if (Build.VERSION.SDK_INT >= 22) {
        info.nodeInfo.setTraversalAfter(previous);
      }
    }
    // The selected state comes from host.isSelected().
    info.setItemInfo(NodeInfoWrapper.ItemInfo.obtain(0, 1, index, 1, false, host.isSelected()));
  }
}
