/*
 * Keeps the given GestureController in the final gestureState field for later use.
 */
package app.map.gesture;

public final class ScaleQuickZoomHandler {
    public final GestureController gestureState;

    public ScaleQuickZoomHandler(GestureController gestureController) {
        this.gestureState = gestureController;
    }
}
