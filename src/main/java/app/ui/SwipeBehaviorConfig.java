/*
 * Configures the given swipe-dismiss behavior so that fading runs from 10% to 60% of the swipe
 * distance, with swipe direction 0.
 */
package app.ui;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeBehaviorConfig {

    public SwipeBehaviorConfig(SwipeDismissBehavior<?> swipeDismissBehavior) {
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(0);
    }
}
