/*
 * Records the camera zoom at creation time, with start and end points initialised to (0, 0) for
 * later assignment.
 */
package app.map3;

import com.steps.app.steps.v3.ui.model.latLng.LatLng;

public final class CameraSnapshot {
    public final BaseMapFragment owner;
    public double startZoom;
    public LatLng startPoint;
    public LatLng endPoint;

    public CameraSnapshot(BaseMapFragment baseMapFragment) {
        this.owner = baseMapFragment;
        this.startZoom = baseMapFragment.getMapView().getMapboxMap().getCameraState().getZoom();
        this.startPoint = new LatLng(0.0d, 0.0d);
        this.endPoint = new LatLng(0.0d, 0.0d);
    }
}
