/*
 * Turns horizontal swipe callbacks into ScreenActionCallback objects dispatched on the owning
 * MapFragment, with left and right told apart by the number passed in.
 */
package app.map2;

import app.swipe.ExploreListener;

public final class ActionHandler implements ExploreListener {
    public final MapFragment owner;

    public ActionHandler(MapFragment mapFragment) {
        this.owner = mapFragment;
    }

    @Override // app.swipe.ExploreListener
    public void onSwipeLeft() {
        final MapFragment mapFragment = this.owner;
        // The 8 here and the 9 in onSwipeRight are the only difference between the two callbacks
        // built.
        ScreenActionCallback callback = new ScreenActionCallback(mapFragment, 8);
        mapFragment.dispatch(callback);
    }

    @Override // app.swipe.ExploreListener
    public void onSwipeRight() {
        final MapFragment mapFragment = this.owner;
        ScreenActionCallback callback = new ScreenActionCallback(mapFragment, 9);
        mapFragment.dispatch(callback);
    }
}
