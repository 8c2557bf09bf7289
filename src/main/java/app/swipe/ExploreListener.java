package app.swipe;

/**
 * Hears the explore list's gestures: a horizontal swipe, and the sliding panel settling at its top
 * or bottom edge (SlidingPanelListener). A listener answers only the ones it cares about.
 */
public interface ExploreListener {
    default void onSwipeLeft() {
    }

    default void onSwipeRight() {
    }

    default void onReachedTop() {
    }

    default void onReachedBottom() {
    }
}
