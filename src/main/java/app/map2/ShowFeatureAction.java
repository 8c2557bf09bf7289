package app.map2;

import com.mapbox.geojson.Feature;

import java.util.ArrayList;
import java.util.List;

import app.util.FeatureUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that applies a selected feature to a MapViewModel: it takes the feature's title,
 * passes it with the full feature list to onTagsChanged, then publishes the selected features as a
 * search result. create makes a copy holding the same view model, lists and feature but a new
 * continuation; invoke builds that copy and calls invokeSuspend at once with Unit. invokeSuspend
 * never suspends and returns Unit.
 */
public final class ShowFeatureAction extends SuspendLambda implements Function2 {
    public final Feature feature;
    public final MapViewModel viewModel;
    public final List features;
    public final List selectedFeatures;

    public ShowFeatureAction(MapViewModel mapHighlightViewModel, ArrayList arrayList, Feature feature, ArrayList arrayList2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapHighlightViewModel;
        this.features = arrayList;
        this.feature = feature;
        this.selectedFeatures = arrayList2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both casts hold because the constructor only takes ArrayList values for the two lists.
        return new ShowFeatureAction(this.viewModel, (ArrayList) this.features, this.feature, (ArrayList) this.selectedFeatures, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowFeatureAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure, so the view model is left untouched on
        // error.
        ResultKt.throwOnFailure(obj);
        // The title comes from FeatureUtils and is computed before the view model is touched.
        String featureTitle = FeatureUtils.featureTitle(this.feature);
        MapViewModel mapHighlightViewModel = this.viewModel;
        // Runs before the search result is published, so the tag update comes ahead of the list.
        mapHighlightViewModel.onTagsChanged(featureTitle, this.features);
        // The selected features are wrapped in a StepListWrapper whose second argument is always
        // true here.
        mapHighlightViewModel.searchResultsLiveData.k(new StepListWrapper(this.selectedFeatures, true));
        return Unit.INSTANCE;
    }
}
