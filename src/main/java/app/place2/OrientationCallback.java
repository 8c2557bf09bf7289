/*
 * Single-method callback that is handed a new rotation value.
 */
package app.place2;

public interface OrientationCallback {
    void onRotationChanged(int rotation);
}
