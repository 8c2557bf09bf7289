/*
 * Suspending block that updates the feature layer and the selection together. It posts the feature
 * list, wrapped in a FeatureCollection, to featuresLiveData, then sends an UpdateSelectedFeature
 * event carrying the single feature. The constructor takes the continuation first, and create
 * keeps that argument order.
 */
package app.explore.model;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowSavedFeaturesEffect extends Ge.i_2 implements Function2 {

    public final List features;
    public final Feature feature;
    public final MapViewModel viewModel;

    public ShowSavedFeaturesEffect(Ee.a_2 continuation2, MapViewModel mapViewModel, Feature feature, ArrayList arrayList) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.features = arrayList;
        this.feature = feature;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new ShowSavedFeaturesEffect(continuation2, this.viewModel, this.feature, (ArrayList) this.features);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowSavedFeaturesEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        MapViewModel mapViewModel = this.viewModel;
        // The collection is posted before the event is sent. Nothing here checks that the single
        // feature is one of the list's entries.
        mapViewModel.featuresLiveData.k(FeatureCollection.fromFeatures(this.features));
        mapViewModel.eventChannel.k(new UpdateSelectedFeature(this.feature));
        return Unit.INSTANCE;
    }
}
