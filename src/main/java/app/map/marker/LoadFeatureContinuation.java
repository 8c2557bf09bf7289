/*
 * Keeps the suspended state of FeatureMarkerController.placeCategoryMarker, including a layer id
 * and count besides the map view, feature and ids. invokeSuspend re-enters that method with this
 * object as its continuation.
 */
package app.map.marker;

import com.mapbox.geojson.Feature;
import com.mapbox.maps.MapView;

public final class LoadFeatureContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final FeatureMarkerController owner;
    public Object holder;
    public String layerId;
    public int count;
    public int index;
    public String imageId;
    public String sourceId;
    public MapView mapView;
    public Feature feature;
    public int state;

    public LoadFeatureContinuation(FeatureMarkerController featureMarkerController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = featureMarkerController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and flags the call as resumed before re-entering it
        this.result = result;
        // The OR sets only the sign bit, e.g. state 2 becomes 0x80000002. The zero and null
        // arguments mean the method must rebuild its inputs from these fields.
        this.state |= Integer.MIN_VALUE;
        return this.owner.placeCategoryMarker(null, 0, null, null, null, this);
    }
}
