/*
 * Selects a feature from a list after a map interaction. It takes the feature whose id equals
 * $featureId if there is one, and otherwise the feature closest to $latLng. The chosen feature is
 * posted to the MapViewModel navigation events as a SelectFeatureEvent. onFeatureClicked is then
 * called with it, the full list, the zoom and the position.
 */
package app.map2;

import com.mapbox.geojson.Feature;
import com.steps.app.steps.v3.ui.model.latLng.LatLng;

import coroutines.SuspendLambda;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import util.lazy.ResultKt;

import async.CoroutineContext2;
import async.CoroutineScope;

import feature.FeatureUtils;

import geo.LatLngUtils;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectNearestFeatureCoroutine extends SuspendLambda implements Function2 {
    public final List $allFeatures;
    public final String $featureId;
    public final LatLng $latLng;
    public final double $zoom;
    public final MapViewModel this$0;

    public SelectNearestFeatureCoroutine(MapViewModel mapViewModel, List list, double d, LatLng latLng, String str, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = mapViewModel;
        this.$allFeatures = list;
        this.$zoom = d;
        this.$latLng = latLng;
        this.$featureId = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SelectNearestFeatureCoroutine(this.this$0, this.$allFeatures, this.$zoom, this.$latLng, this.$featureId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectNearestFeatureCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapViewModel mapViewModel = this.this$0;
        CoroutineContext2 dispatcher = mapViewModel.defaultDispatcher;
        Iterable allFeatures = (Iterable) this.$allFeatures;
        Iterator iterator = allFeatures.iterator();
        Object match;
        // Linear scan that stops at the first id match, so with duplicate ids the earliest wins;
        // match ends as null when nothing matches.
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!FeatureUtils.getFeatureId((Feature) match).equals(this.$featureId));
        Feature feature = (Feature) match;
        if (feature == null) {
            // no feature with the given id: take the one nearest to the given position
            Iterator nearestIterator = allFeatures.iterator();
            if (!nearestIterator.hasNext()) {
                // An empty list with no id match throws here, before any event is posted.
                throw new NoSuchElementException();
            }
            Object nearest = nearestIterator.next();
            // A list of exactly one feature skips the distance work and yields that feature.
            if (nearestIterator.hasNext()) {
                LatLng nearestLatLng = FeatureUtils.getLatLng((Feature) nearest);
                LatLng latLng = this.$latLng;
                double minDistance = LatLngUtils.distanceBetween(nearestLatLng, latLng);
                do {
                    Object candidate = nearestIterator.next();
                    double distance = LatLngUtils.distanceBetween(FeatureUtils.getLatLng((Feature) candidate), latLng);
                    // Only a strictly smaller distance replaces the current nearest, so ties keep
                    // the earlier feature; distances 5, 3, 3 pick the second feature.
                    if (Double.compare(minDistance, distance) > 0) {
                        nearest = candidate;
                        minDistance = distance;
                    }
                } while (nearestIterator.hasNext());
            }
            feature = (Feature) nearest;
        }
        SelectFeatureEvent selectFeatureEvent = new SelectFeatureEvent(new ClickableFeature(feature, false, 14));
        mapViewModel.navigationEvents.setValue(selectFeatureEvent);
        // Runs after the event is posted and receives the original list, zoom and position
        // unchanged.
        this.this$0.onFeatureClicked(feature, this.$allFeatures, this.$zoom, this.$latLng);
        return Unit.INSTANCE;
    }
}
