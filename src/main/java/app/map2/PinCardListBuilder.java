/*
 * Builds the pin card items for a set of map features, with the selected feature first. The
 * features are sorted with FeatureComparator(19) into a mutable list. The entry whose id matches
 * the selected feature is removed, and the selected feature is inserted at index 0. Each feature
 * then becomes a StepItem holding its pin card and the current location.
 */
package app.map2;

import app.explore.model.StepItem;

import com.mapbox.geojson.Feature;

import sorting.FeatureComparator;

import util.lazy.ResultKt;

import collections.IterableUtils;
import collections.ListUtils;

import intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda;

import continuation.Continuation2;

import async.CoroutineScope;

import feature.FeatureUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinCardListBuilder extends SuspendLambda implements Function2 {
    public final List $features;
    public final Feature $selectedFeature;
    public final MapViewModel this$0;

    public PinCardListBuilder(List list, Feature feature, MapViewModel mapViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = mapViewModel;
        this.$features = list;
        this.$selectedFeature = feature;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PinCardListBuilder(this.$features, this.$selectedFeature, this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PinCardListBuilder) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // toMutableList gives a list that the remove and add below can change.
        ArrayList list = ListUtils.toMutableList((Collection) ListUtils.sortedWith(new FeatureComparator(19), (Iterable) this.$features));
        Iterator iterator = list.iterator();
        int index = 0;
        Feature selectedFeature;
        // find the selected feature by id so it can be moved to the front
        while (true) {
            boolean hasNext = iterator.hasNext();
            selectedFeature = this.$selectedFeature;
            if (!hasNext) {
                // Reaching the end without a match sets index to -1, so nothing is removed below.
                index = -1;
                break;
            }
            if (FeatureUtils.getFeatureId((Feature) iterator.next()).equals(FeatureUtils.getFeatureId(selectedFeature))) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            list.remove(index);
        }
        // The selected feature is inserted even without a match. Sorted ids [a, b, c] with
        // selected b give [b, a, c], while selected d gives [d, a, b, c], one item longer than the
        // input. The object inserted is $selectedFeature, not the list entry with the same id.
        list.add(0, selectedFeature);
        // Capacity starts at the list size; the current location is read again for each item.
        ArrayList stepItems = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list, 10));
        for (Feature feature : (ArrayList<Feature>) list) {
            stepItems.add(new StepItem(FeatureUtils.toPinCard(feature), this.this$0.locationManager.getCurrentLocation(), false, false, false, null, 60));
        }
        return stepItems;
    }
}
