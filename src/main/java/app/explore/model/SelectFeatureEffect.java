/*
 * Suspending block that marks a map feature as selected. It posts the feature, wrapped with a
 * false flag, to selectedCardLiveData, and then sends the AdminMenuItem singleton to the view
 * model's event channel.
 */
package app.explore.model;

import com.mapbox.geojson.Feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectFeatureEffect extends Ge.i_2 implements Function2 {

    public final Feature feature;
    public final MapViewModel viewModel;

    public SelectFeatureEffect(MapViewModel mapViewModel, Feature feature, Ee.a_2 continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.feature = feature;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new SelectFeatureEffect(this.viewModel, this.feature, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectFeatureEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        MapViewModel mapViewModel = this.viewModel;
        // The card value is set before the event is sent. Keep this order if handlers of that
        // event read selectedCardLiveData.
        mapViewModel.selectedCardLiveData.k(new SearchDataWrapper(this.feature, false));
        mapViewModel.eventChannel.k(AdminMenuItem.instance);
        return Unit.INSTANCE;
    }
}
