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

import constraint.ConstraintSnapshot;

import materialres.Ids;
import materialres.Layouts;
import materialres.Styleables;

import shape.RelativeCorner;
import shape.ShapeModel;
import shape.ShapedDrawable;

import androidx.core.view.ViewCompat;

/**
 * Lays out its children evenly on a circle of circleRadius pixels around the child with id
 * circle_center.
 */
public class RadialViewGroup extends ConstraintLayout {

  public ShapedDrawable shapeDrawable;

  public int circleRadius;

  public final Runnable updateRunnable;

  public RadialViewGroup(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RadialViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(Layouts.material_radial_view_group, this);


    // Shape appearance
    final ShapedDrawable drawable = new ShapedDrawable();
    shapeDrawable = drawable;
    RelativeCorner cornerSize = new RelativeCorner(0.5f);
    // The shape model is assigned straight into the drawable state, so invalidateSelf is needed to
    // redraw with it.
    ShapeModel.Builder builder = new ShapeModel.Builder(drawable.state.shapeModel);
    builder.topLeftCorner = cornerSize;
    builder.topRightCorner = cornerSize;
    builder.bottomRightCorner = cornerSize;
    builder.bottomLeftCorner = cornerSize;
    drawable.state.shapeModel = builder.build();
    drawable.invalidateSelf();

    shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
    ViewCompat.setBackground(this, shapeDrawable);


    // The radius defaults to 0, which puts every arranged child on the center.
    TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.RadialViewGroup, defStyleAttr, 0);
    circleRadius = attributes.getDimensionPixelSize(Styleables.RadialViewGroup_materialCircleRadius, 0);



    updateRunnable =  new Runnable() {
      @Override
      public void run() {
        arrangeChildren();
      }
    };



    // The TypedArray must be recycled after its last read.
    attributes.recycle();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Children inflated from XML are arranged here, because during inflation there may be no
    // handler to post to.
    arrangeChildren();
  }

  @Override
  public void addView(View view, int index, ViewGroup.LayoutParams params) {
    super.addView(view, index, params);

    // The constraint snapshot is keyed by view id, so a child without an id could not be placed.
    if (view.getId() == View.NO_ID) {
      view.setId(ViewCompat.generateViewId());
    }

    // With no handler the view is not attached, and nothing is posted. Removing, then posting,
    // merges several adds in one pass into a single arrangement.
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(updateRunnable);
      handler.post(updateRunnable);
    }
  }

  @Override
  public void onViewRemoved(View view) {
    // Removing a child reposts the arrangement, so the remaining children are spread evenly again.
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
    // The count starts at 1 for the circle_center child, which is also left off the circle.
    int filteredCount = 1;

    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      if ("skip".equals(child.getTag())) {
        filteredCount++;
      }
    }

    ConstraintSnapshot set = new ConstraintSnapshot();
    set.cloneFrom(this);

    float rotation = 0;
    // For example, 13 children with one center and none skipped give 12 positions, 30 degrees
    // apart.
    final float nextRotation = 360f / (childCount - filteredCount);
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      if (child.getId() == Ids.circle_center || "skip".equals(child.getTag())) {
        continue;
      }

      int id = child.getId();
      if (!set.constraints.containsKey(id)) {
        set.constraints.put(id, new ConstraintSnapshot.Item());
      }
      ConstraintSnapshot.LayoutValues layout = set.constraints.get(id).layout;
      layout.circleConstraint = Ids.circle_center;
      layout.circleRadius = circleRadius;
      // The first placed child sits at angle 0, and each later one moves on by the same step.
      layout.circleAngle = rotation;
      rotation += nextRotation;
    }

    set.applyTo(this, true);
    setConstraintSet(null);
    requestLayout();
  }


  @Override
  public void setBackgroundColor(int color) {
    // Tints the shape drawable instead of replacing the background, so the shape is kept.
    shapeDrawable.setFillColor(ColorStateList.valueOf(color));
  }
}
