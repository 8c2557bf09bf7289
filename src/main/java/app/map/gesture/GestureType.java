/*
 * Lists the four gesture kinds: DoubleTap, Scale, ScaleQuickZoom and Shove.
 */
package app.map.gesture;

public enum GestureType {
    DoubleTap, Scale, ScaleQuickZoom, Shove
}
