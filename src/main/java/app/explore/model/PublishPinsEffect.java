/*
 * Suspending block that posts a pin list unchanged to the view model's locationLiveData. Unlike
 * PublishFeaturesEffect it publishes the list object itself, so later changes to that ArrayList
 * are visible to anyone holding the posted value.
 */
package app.explore.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishPinsEffect extends Ge.i_2 implements Function2 {
    public final List pins;
    public final MapViewModel viewModel;

    public PublishPinsEffect(MapViewModel mapViewModel, ArrayList arrayList, Ee.a_2 continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.pins = arrayList;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new PublishPinsEffect(this.viewModel, (ArrayList) this.pins, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishPinsEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        // RefreshPinsEffect writes this same live data in the same way.
        this.viewModel.locationLiveData.k(this.pins);
        return Unit.INSTANCE;
    }
}
