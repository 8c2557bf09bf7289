/*
 * Keeps the suspended state of FeatureMarkerController.placeRecommendedMarker, with an extra
 * boolean and a second int besides the map view, feature and ids. invokeSuspend re-enters that
 * method with this object as its continuation.
 */
package app.map.marker;

import com.mapbox.geojson.Feature;
import com.mapbox.maps.MapView;

public final class RefreshFeatureContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final FeatureMarkerController owner;
    public Object holder;
    public String imageId;
    public String sourceId;
    public MapView mapView;
    public Feature feature;
    public int label;
    public boolean flag;
    public int state;

    public RefreshFeatureContinuation(FeatureMarkerController featureMarkerController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = featureMarkerController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and flags the call as resumed before re-entering it
        this.result = result;
        // The sign bit goes on label, not state; e.g. label 1 becomes 0x80000001. The null and
        // false arguments leave the method to read its inputs from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.placeRecommendedMarker(null, null, false, false, this);
    }
}
