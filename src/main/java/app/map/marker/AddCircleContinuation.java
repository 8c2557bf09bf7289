/*
 * Carries the state of a suspended BaseMarkerManager.buildBadgeMarker call. Its public fields are
 * not written here, and invokeSuspend hands control back to that function when it resumes.
 */
package app.map.marker;

import app.binding.MarkerBadgeBinding;

import com.mapbox.maps.MapView;

public final class AddCircleContinuation extends Ge.c_2 {
    public String annotationId;
    public MarkerBadgeBinding annotation;
    public BaseMarkerManager controller;
    public int count;
    public int label;
    public MapView mapView;
    public Object obj;
    public Object abstractPlaceContext;
    public final BaseMarkerManager this$0;

    public AddCircleContinuation(BaseMarkerManager baseMarkerManager, Ee.a_2 continuation) {
        super(continuation);
        this.this$0 = baseMarkerManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.obj = result;
        // Mark the continuation as resumed so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters buildBadgeMarker with this object last and null for every other argument; obj
        // already holds the resume value.
        return BaseMarkerManager.buildBadgeMarker(this.this$0, null, null, null, null, null, this);
    }
}
