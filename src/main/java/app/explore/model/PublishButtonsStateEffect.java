/*
 * Suspending block that posts a HomeButtonsState to the view model's filterLiveData when run.
 * create rebuilds it with the same state for each continuation, so every run publishes the value
 * given at construction.
 */
package app.explore.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishButtonsStateEffect extends Ge.i_2 implements Function2 {

    public final HomeButtonsState buttonsState;
    public final MapViewModel viewModel;

    public PublishButtonsStateEffect(MapViewModel mapViewModel, HomeButtonsState homeButtonsState, Ee.a_2 continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.buttonsState = homeButtonsState;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new PublishButtonsStateEffect(this.viewModel, this.buttonsState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishButtonsStateEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        // The instance passed in is posted as is. It is not copied, so observers share that
        // object.
        this.viewModel.filterLiveData.k(this.buttonsState);
        return Unit.INSTANCE;
    }
}
