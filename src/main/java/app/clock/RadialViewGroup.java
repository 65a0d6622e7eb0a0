/*
 * Spreads its children evenly on a circle of circleRadius pixels around the child with id
 * circle_center, over a white, fully rounded background. Placement is computed in arrangeChildren
 * once inflation finishes. After a child is added or removed, updateRunnable is posted on the
 * view's handler, so a burst of changes is arranged in one pass.
 */
package app.clock;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.R;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.core.view.ViewCompat;

public class RadialViewGroup extends ConstraintLayout {

  /**
   * setBackgroundColor recolors this drawable instead of replacing the background, so the rounded
   * shape survives color changes.
   */
  public MaterialShapeDrawable shapeDrawable;

  /**
   * Pixel distance from circle_center to each arranged child, read from materialCircleRadius; the
   * default of 0 stacks every child on the center.
   */
  public int circleRadius;

  /**
   * Reruns arrangeChildren; it is posted rather than called directly so that several additions or
   * removals cost only one arrangement.
   */
  public final Runnable updateRunnable;

  public RadialViewGroup(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RadialViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);


    // Shape appearance
    final MaterialShapeDrawable drawable = new MaterialShapeDrawable();
    shapeDrawable = drawable;
    // Half-size relative corners round each side fully, so a square view is drawn as a circle.
    RelativeCornerSize cornerSize = new RelativeCornerSize(0.5f);
    ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(drawable.getShapeAppearanceModel());
    builder.setTopLeftCornerSize(cornerSize);
    builder.setTopRightCornerSize(cornerSize);
    builder.setBottomRightCornerSize(cornerSize);
    builder.setBottomLeftCornerSize(cornerSize);
    drawable.setShapeAppearanceModel(builder.build());

    shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
    ViewCompat.setBackground(this, shapeDrawable);


    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RadialViewGroup, defStyleAttr, 0);
    circleRadius = attributes.getDimensionPixelSize(R.styleable.RadialViewGroup_materialCircleRadius, 0);



    updateRunnable =  new Runnable() {
      @Override
      public void run() {
        arrangeChildren();
      }
    };



    // The radius has already been copied out, so nothing reads the attributes after they are
    // recycled.
    attributes.recycle();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Children declared in XML are all present by now, so the first arrangement runs here without
    // waiting for the handler.
    arrangeChildren();
  }

  @Override
  public void addView(View view, int index, ViewGroup.LayoutParams params) {
    super.addView(view, index, params);

    // The constraint set is keyed by view id, so a child without an id could not be placed.
    if (view.getId() == View.NO_ID) {
      view.setId(ViewCompat.generateViewId());
    }

    // getHandler returns null while the view is detached, and then no update is queued.
    Handler handler = getHandler();
    if (handler != null) {
      // Removing before posting keeps at most one update pending, so ten quick additions lead to a
      // single rearrangement.
      handler.removeCallbacks(updateRunnable);
      handler.post(updateRunnable);
    }
  }

  @Override
  public void onViewRemoved(View view) {
    super.onViewRemoved(view);
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(updateRunnable);
      handler.post(updateRunnable);
    }
  }

  /**
   * Places the child views evenly on a circle around the circle center view, leaving out views
   * tagged "skip".
   */
  public void arrangeChildren() {
    final int childCount = getChildCount();
    // Starts at 1 to count the circle_center child, which is not placed on the circle, and grows
    // by one for each child tagged skip.
    int filteredCount = 1;

    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      if ("skip".equals(child.getTag())) {
        filteredCount++;
      }
    }

    ConstraintSet set = new ConstraintSet();
    // Starts from the current constraints, so only the circle constraints of placed children
    // change.
    set.clone(this);

    float rotation = 0;
    // Angle step in degrees; for example, 13 children, one of them the center and none skipped,
    // give 360 / 12 = 30.
    final float nextRotation = 360f / (childCount - filteredCount);
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      if (child.getId() == R.id.circle_center || "skip".equals(child.getTag())) {
        continue;
      }

      // Children are placed in child order, the first at angle 0 and each following one a step
      // further.
      set.constrainCircle(child.getId(), R.id.circle_center, circleRadius, rotation);
      rotation += nextRotation;
    }

    // applyTo writes the constraints into the children's layout params. Clearing the stored set
    // keeps ConstraintLayout from applying an older set over them, and requestLayout then measures
    // with the new positions.
    set.applyTo(this);
    setConstraintSet(null);
    requestLayout();
  }


  @Override
  public void setBackgroundColor(int color) {
    // Only the fill of the rounded drawable changes, so the circular shape stays.
    shapeDrawable.setFillColor(ColorStateList.valueOf(color));
  }
}
