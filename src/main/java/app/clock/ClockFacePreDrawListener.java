package app.clock;

import android.view.ViewTreeObserver;

import com.google.android.material.timepicker.ClockFaceView;
import com.google.android.material.timepicker.ClockHandView;

/**
 * Recomputes the clock face's radius once, on the first pre-draw pass while the view is
 * shown.
 */
public class ClockFacePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final ClockFaceView clockFace;

  public ClockFacePreDrawListener(ClockFaceView clockFaceView) {
    clockFace = clockFaceView;
  }

  @Override
  public boolean onPreDraw() {
    // Until the view is shown the listener stays registered, so the check repeats on later passes.
    if (clockFace.isShown()) {
      // Removed first so the work below runs at most once, even if it triggers another layout.
      clockFace.getViewTreeObserver().removeOnPreDrawListener(this);
      // For example, height 400, selector radius 20 and padding 10 give 170.
      int circleRadius = clockFace.getHeight() / 2 - clockFace.clockHandView.selectorRadius - clockFace.clockHandPadding;
      // Only a changed value is pushed on, so an unchanged radius costs no extra invalidation.
      if (circleRadius != clockFace.currentHandRadius) {
        clockFace.currentHandRadius = circleRadius;
        clockFace.update();
        ClockHandView handView = clockFace.clockHandView;
        // The hand view takes the same value and must be invalidated to redraw with it.
        handView.circleRadius = clockFace.currentHandRadius;
        handView.invalidate();
      }
      // Both branches return true, so the current frame is always drawn.
      return true;
    }
    return true;
  }
}
