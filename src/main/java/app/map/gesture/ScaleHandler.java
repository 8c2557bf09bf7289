/*
 * Keeps the given GestureController in the final gestureState field.
 */
package app.map.gesture;

public final class ScaleHandler {
    public final GestureController gestureState;

    public ScaleHandler(GestureController gestureController) {
        this.gestureState = gestureController;
    }
}
