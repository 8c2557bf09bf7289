/*
 * Coroutine body that wraps the captured $features list in a FeatureCollection and publishes it
 * through featureCollectionLiveData of the owning MapViewModel. create makes a new instance with
 * the same view model and list, and invoke builds one and runs its body at once with Unit.
 */
package app.map2;

import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;

import coroutines.SuspendLambda;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import util.lazy.ResultKt;

import async.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeatureCollectionCoroutine extends SuspendLambda implements Function2 {
    public final ArrayList $features;
    public final MapViewModel this$0;

    public FeatureCollectionCoroutine(MapViewModel mapViewModel, ArrayList arrayList, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = mapViewModel;
        this.$features = arrayList;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new FeatureCollectionCoroutine(this.this$0, this.$features, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FeatureCollectionCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so no collection is published after an error.
        ResultKt.throwOnFailure(obj);
        // The list passed in at construction is what fromFeatures receives.
        this.this$0.featureCollectionLiveData.setValue(FeatureCollection.fromFeatures(this.$features));
        return Unit.INSTANCE;
    }
}
