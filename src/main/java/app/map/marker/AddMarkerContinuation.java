/*
 * Stores the state of a suspended BaseMarkerManager.buildStyledBadgeMarker call, including the
 * views and map view involved. invokeSuspend resumes that function, passing this object as its
 * continuation.
 */
package app.map.marker;

import android.view.View;
import android.widget.ImageView;

import com.mapbox.maps.MapView;

public final class AddMarkerContinuation extends Ge.c_2 {
    public Object abstractPlaceContext;
    public String annotationId;
    public View anchorView;
    public BaseMarkerManager controller;
    public ImageView imageView;
    public int label;
    public MapView mapView;
    public Object obj;
    public View targetView;
    public final BaseMarkerManager this$0;

    public AddMarkerContinuation(BaseMarkerManager baseMarkerManager, Ee.a_2 continuation) {
        super(continuation);
        this.this$0 = baseMarkerManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.obj = result;
        // Mark the continuation as resumed so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        // Apart from the manager and this object, every argument is null or 0; obj carries the
        // resume value.
        return BaseMarkerManager.buildStyledBadgeMarker(this.this$0, null, null, 0, null, null, this);
    }
}
