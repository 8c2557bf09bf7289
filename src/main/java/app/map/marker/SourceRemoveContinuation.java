/*
 * Stores the state of a suspended FeatureMarkerController.placeTrendingMarker call. On resume,
 * invokeSuspend calls that method on the owning controller with this object as its continuation.
 */
package app.map.marker;

import com.mapbox.geojson.Feature;
import com.mapbox.maps.MapView;

public final class SourceRemoveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String sourceId;
    public Object target;
    public Feature feature;
    public MapView mapView;
    public String layerId;
    public int zoom;
    public int label;
    public Object obj;
    public final FeatureMarkerController this$0;

    public SourceRemoveContinuation(FeatureMarkerController featureMarkerController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = featureMarkerController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.obj = result;
        // Mark the continuation as resumed so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        // Both object arguments are null and the boolean is false; obj carries the resume value.
        return this.this$0.placeTrendingMarker(null, null, false, this);
    }
}
