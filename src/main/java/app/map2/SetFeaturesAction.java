package app.map2;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that publishes a full feature list to a MapViewModel and then reports which
 * single feature is selected. create copies the captured view model, list and feature into a new
 * instance bound to a fresh continuation, invoke builds one that way and runs invokeSuspend
 * straight away with Unit, and invokeSuspend does both updates without suspending. The feature
 * list is published first, then the selection event.
 */
public final class SetFeaturesAction extends SuspendLambda implements Function2 {
    public final Feature feature;
    public final MapViewModel viewModel;
    public final List features;

    public SetFeaturesAction(MapViewModel mapHighlightViewModel, ArrayList arrayList, Feature feature, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapHighlightViewModel;
        this.features = arrayList;
        this.feature = feature;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The cast holds because the constructor only accepts an ArrayList for features.
        return new SetFeaturesAction(this.viewModel, (ArrayList) this.features, this.feature, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFeaturesAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, so neither update below runs after an error.
        ResultKt.throwOnFailure(obj);
        MapViewModel mapHighlightViewModel = this.viewModel;
        List list = this.features;
        // The whole list is wrapped into one FeatureCollection before it is passed to
        // featuresLiveData.
        mapHighlightViewModel.featuresLiveData.k(FeatureCollection.fromFeatures(list));
        // Issued after the collection, so the selected-feature event follows the features it
        // refers to.
        mapHighlightViewModel.navigationEvents.k(new UpdateSelectedFeature(this.feature));
        // Returns Unit directly rather than the suspended marker, so the block always completes in
        // one step.
        return Unit.INSTANCE;
    }
}
