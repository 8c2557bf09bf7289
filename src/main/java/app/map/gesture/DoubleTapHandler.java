/*
 * Keeps the given GestureController in the final gestureState field.
 */
package app.map.gesture;

public final class DoubleTapHandler {
    public final GestureController gestureState;

    public DoubleTapHandler(GestureController gestureController) {
        this.gestureState = gestureController;
    }
}
