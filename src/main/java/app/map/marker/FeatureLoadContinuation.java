/*
 * Saves the state of a suspended FeatureMarkerController.placeSavedWithCount call, extending
 * ContinuationImpl directly. On resume, invokeSuspend calls that instance method on the owning
 * controller with this object as its continuation.
 */
package app.map.marker;

import com.mapbox.geojson.Feature;
import com.mapbox.maps.MapView;

public final class FeatureLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String sourceId;
    public String imageId;
    public Object target;
    public Feature feature;
    public MapView mapView;
    public String layerId;
    public int index;
    public int label;
    public Object obj;
    public final FeatureMarkerController this$0;

    public FeatureLoadContinuation(FeatureMarkerController featureMarkerController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = featureMarkerController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.obj = result;
        // Mark the continuation as resumed so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        // The first two arguments are null and the int is 0; obj holds the resume value.
        return this.this$0.placeSavedWithCount(null, null, 0, this);
    }
}
