/*
 * Robolectric tests for the clock picker helpers. Each builds real material views on a bare
 * Activity, then checks where RadialViewGroup puts its children, what radius
 * ClockFacePreDrawListener pushes, what the period toggle and double-tap listeners report, and
 * what ClockFaceAccessibilityDelegate writes into a node.
 */
package app.clock;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.timepicker.ClockFaceView;
import com.google.android.material.timepicker.TimePickerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;

/**
 * The stock Application replaces the manifest's one, so none of the app's startup runs for these
 * view-only tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClockTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own resumed Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Every child measured here was added with ConstraintLayout params, so the cast holds.
     */
    private static ConstraintLayout.LayoutParams params(View view) {
        return (ConstraintLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void radialGroupSpreadsChildrenEvenlyAroundTheCentre() {
        RadialViewGroup group = new RadialViewGroup(activity, null);
        // A radius of 100 inside a 300 by 300 group puts each child's centre 100 pixels from the
        // point (150, 150).
        group.circleRadius = 100;
        List<View> placed = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            TextView child = new TextView(activity);
            group.addView(child, new ConstraintLayout.LayoutParams(20, 20));
            placed.add(child);
        }
        View skipped = new View(activity);
        // The "skip" tag must keep this child off the circle, so its circleConstraint stays at the
        // unset value -1.
        skipped.setTag("skip");
        group.addView(skipped);
        group.arrangeChildren();
        group.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 300, 300);

        assertEquals(-1, params(skipped).circleConstraint);
        for (int i = 0; i < 4; i++) {
            View child = placed.get(i);
            // Child i is expected at 90·i degrees clockwise from the top: i = 1 gives centre (250,
            // 150) and i = 2 gives (150, 250); the 2-pixel delta allows for rounding of the
            // 20-pixel children.
            double angle = Math.toRadians(90 * i);
            assertEquals(150 + 100 * Math.sin(angle), (child.getLeft() + child.getRight()) / 2.0, 2);
            assertEquals(150 - 100 * Math.cos(angle), (child.getTop() + child.getBottom()) / 2.0, 2);
        }
    }

    @Test
    public void preDrawPushesTheRadiusOnceShown() {
        ClockFaceView face = new ClockFaceView(activity);
        face.clockHandView.selectorRadius = 20;
        face.clockHandPadding = 10;
        ClockFacePreDrawListener listener = new ClockFacePreDrawListener(face);
        // Before the face is attached and laid out, the radius stays 0, and onPreDraw still
        // returns true, so the frame is not cancelled.
        assertTrue(listener.onPreDraw());
        assertEquals(0, face.currentHandRadius);

        activity.setContentView(face);
        face.layout(0, 0, 400, 400);
        assertTrue(listener.onPreDraw());
        // 170 is half the 400-pixel side less selectorRadius 20 and padding 10 (200 − 20 − 10),
        // and the same value must reach the hand view and the face's own radius field.
        assertEquals(170, face.currentHandRadius);
        assertEquals(170, face.clockHandView.circleRadius);
        assertEquals(170, face.circleRadius);
    }

    @Test
    public void toggleAndDoubleTapReachThePickerListeners() {
        TimePickerView picker = new TimePickerView(activity);
        List<Integer> periods = new ArrayList<>();
        // periods::add records every period value the toggle reports, in order.
        picker.onPeriodChangeListener = periods::add;
        int[] taps = {0};
        picker.onDoubleTapListener = () -> taps[0]++;
        PeriodToggleListener toggle = new PeriodToggleListener(picker);
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(activity);
        // From these three events, one of them an uncheck and one carrying View.NO_ID, only the
        // reports 1 then 0 may arrive, so at least one event has to be ignored.
        toggle.onButtonChecked(group, R.id.material_clock_period_pm_button, true);
        toggle.onButtonChecked(group, R.id.material_clock_period_pm_button, false);
        toggle.onButtonChecked(group, View.NO_ID, true);
        assertEquals(List.of(1, 0), periods);

        long now = SystemClock.uptimeMillis();
        // onDoubleTap must leave the event unconsumed by returning false, yet fire the picker's
        // listener exactly once; the assertions never look at the event's contents.
        assertFalse(new TimePickerDoubleTapListener(picker)
                .onDoubleTap(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals(1, taps[0]);
    }

    @Test
    public void accessibilityDelegateSetsTraversalAndItemInfo() {
        ClockFaceView face = new ClockFaceView(activity);
        TextView first = new TextView(activity);
        TextView second = new TextView(activity);
        // The pool maps value indexes to labels, which gives the delegate another view to order
        // the selected one after.
        face.textViewPool.put(0, first);
        face.textViewPool.put(1, second);
        second.setTag(R.id.material_value_index, 1);
        second.setSelected(true);
        // obtain() returns an empty node, which the call below fills by way of the delegate.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        ViewCompat.setAccessibilityDelegate(second, new ClockFaceAccessibilityDelegate(face));
        second.onInitializeAccessibilityNodeInfo(info);
        AccessibilityNodeInfo.CollectionItemInfo item = info.getCollectionItemInfo();
        // Row 0 and column 1 are expected to follow the value index tag of 1, and the item's
        // selected flag to follow the view's selected state.
        assertEquals(0, item.getRowIndex());
        assertEquals(1, item.getColumnIndex());
        assertTrue(item.isSelected());
        assertNotNull(info.getTraversalAfter());
    }
}
