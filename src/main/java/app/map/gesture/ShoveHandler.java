/*
 * Keeps the given GestureController in the final gestureState field.
 */
package app.map.gesture;

public final class ShoveHandler {
    public final GestureController gestureState;

    public ShoveHandler(GestureController gestureController) {
        this.gestureState = gestureController;
    }
}
