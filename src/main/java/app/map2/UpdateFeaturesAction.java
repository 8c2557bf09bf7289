package app.map2;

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
 * Coroutine block that replaces the features shown by a MapViewModel. create rebinds the captured
 * view model and list to a fresh continuation, invoke creates that copy and runs invokeSuspend
 * immediately with Unit, and invokeSuspend wraps the list into a FeatureCollection and passes it
 * to featuresLiveData without suspending.
 */
public final class UpdateFeaturesAction extends SuspendLambda implements Function2 {
    public final MapViewModel viewModel;
    public final List features;

    public UpdateFeaturesAction(MapViewModel mapHighlightViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapHighlightViewModel;
        this.features = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The cast holds because the constructor only accepts an ArrayList for features.
        return new UpdateFeaturesAction(this.viewModel, (ArrayList) this.features, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFeaturesAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, so no collection is published after an error.
        ResultKt.throwOnFailure(obj);
        MapViewModel mapHighlightViewModel = this.viewModel;
        List list = this.features;
        // Unlike SetFeaturesAction, only the collection is published here and no selection event
        // follows.
        mapHighlightViewModel.featuresLiveData.k(FeatureCollection.fromFeatures(list));
        return Unit.INSTANCE;
    }
}
