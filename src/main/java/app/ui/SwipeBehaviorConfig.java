package app.ui;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Adjusts a swipe-dismiss behavior in place; the constructor only changes the instance it is
 * given.
 */
public class SwipeBehaviorConfig {

    public SwipeBehaviorConfig(SwipeDismissBehavior<?> swipeDismissBehavior) {
        swipeDismissBehavior.g = com.google.android.material.behavior.SwipeDismissBehavior.C(0.0f,
                0.1f, 1.0f);
        swipeDismissBehavior.h = com.google.android.material.behavior.SwipeDismissBehavior.C(0.0f,
                0.6f, 1.0f);
        swipeDismissBehavior.e = 0;
    }
}
