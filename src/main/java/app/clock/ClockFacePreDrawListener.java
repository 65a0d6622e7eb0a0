package app.clock;

import android.view.ViewTreeObserver;

import com.google.android.material.timepicker.ClockFaceView;
import com.google.android.material.timepicker.ClockHandView;

/**
 * Recomputes the clock face's vertical offset once, on the first pre-draw pass while the view is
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
      // For example, height 400, x.h 20 and E 10 give 170.
      int circleCenterY = clockFace.getHeight() / 2 - clockFace.x.h - clockFace.E;
      // Only a changed value is pushed on, so an unchanged offset costs no extra invalidation.
      if (circleCenterY != clockFace.v) {
        clockFace.v = circleCenterY;
        clockFace.k();
        ClockHandView handView = clockFace.x;
        // The hand view takes the same value and must be invalidated to redraw with it.
        handView.p = clockFace.v;
        handView.invalidate();
      }
      // Both branches return true, so the current frame is always drawn.
      return true;
    }
    return true;
  }
}
