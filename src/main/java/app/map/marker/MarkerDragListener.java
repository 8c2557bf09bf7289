/*
 * Callbacks for tap, long press and drag gestures on a marker; only onDragEnd receives no
 * coordinate.
 */
package app.map.marker;

import com.steps.app.steps.v3.ui.model.latLng.LatLng;

public interface MarkerDragListener {
    void onDrag(LatLng latLng);
    void onDragEnd();
    void onDragStart(LatLng latLng);
    void onLongPress(LatLng latLng);
    void onTap(LatLng latLng);
}
