/*
 * Sets up accessibility info for each number on a clock face. Each host view's place comes from
 * its material_value_index tag. Nodes are chained so screen readers read the numbers in index
 * order, and each number is reported as one cell of a single-row collection.
 */
package app.clock;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.timepicker.ClockFaceView;

import com.google.android.material.R;

public class ClockFaceAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final ClockFaceView clockFace;

  public ClockFaceAccessibilityDelegate(ClockFaceView clockFaceView) {
    clockFace = clockFaceView;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    // The tag must be set on the host before this runs; a missing tag unboxes null and throws.
    int index = (int) host.getTag(R.id.material_value_index);
    // Index 0 has no predecessor; index 3 is ordered after the pool's view at index 2.
    if (index > 0) {
      View previous = clockFace.textViewPool.get(index - 1);
      if (Build.VERSION.SDK_INT >= 22) {
        info.setTraversalAfter(previous);
      }
    }
    info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, index, 1, false, host.isSelected()));
  }
}
