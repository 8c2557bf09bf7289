/*
 * Keeps the suspended state of FeatureMarkerController.placeDetailedMarker. Its fields hold that
 * method's values across a suspension, and invokeSuspend re-enters it with this object as its
 * continuation.
 */
package app.map.marker;

import com.mapbox.geojson.Feature;
import com.mapbox.maps.MapView;

public final class UpdateFeatureContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final FeatureMarkerController owner;
    public Object holder;
    public String imageId;
    public String sourceId;
    public MapView mapView;
    public Feature feature;
    public int index;
    public int label;

    public UpdateFeatureContinuation(FeatureMarkerController featureMarkerController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = featureMarkerController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and flags the call as resumed before re-entering it
        this.result = result;
        // Only the sign bit changes, e.g. label 1 becomes 0x80000001. With null arguments, the
        // method must read its inputs back from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.placeDetailedMarker(null, null, this);
    }
}
