package constraint;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ConstraintSet, holding the circle constraint of each child by id and handing it on to
 * the real ConstraintLayout's layout params.
 */
public class ConstraintSnapshot {
    public final Map<Integer, Item> constraints = new HashMap<>();

    public void cloneFrom(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) child.getLayoutParams();
            Item item = new Item();
            item.layout.circleConstraint = params.circleConstraint;
            item.layout.circleRadius = params.circleRadius;
            item.layout.circleAngle = params.circleAngle;
            constraints.put(child.getId(), item);
        }
    }

    public void applyTo(ConstraintLayout layout, boolean applyPostLayout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Item item = constraints.get(child.getId());
            if (item == null) {
                continue;
            }
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) child.getLayoutParams();
            params.circleConstraint = item.layout.circleConstraint;
            params.circleRadius = item.layout.circleRadius;
            params.circleAngle = item.layout.circleAngle;
            child.setLayoutParams(params);
        }
    }

    public static class Item {
        public final LayoutValues layout = new LayoutValues();
    }

    public static class LayoutValues {
        public int circleConstraint = -1;
        public int circleRadius;
        public float circleAngle;
    }
}
