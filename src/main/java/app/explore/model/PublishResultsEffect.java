/*
 * Suspending block that posts a list to the view model's categoryLiveData when run. Here create
 * has no ArrayList cast, unlike the pin and feature effects, so any List implementation works.
 */
package app.explore.model;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishResultsEffect extends Ge.i_2 implements Function2 {
    public final List results;
    public final MapViewModel viewModel;

    public PublishResultsEffect(MapViewModel mapViewModel, List list, Ee.a_2 continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.results = list;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new PublishResultsEffect(this.viewModel, this.results, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishResultsEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        // The list reference is posted as is, with no wrapper and no copy.
        this.viewModel.categoryLiveData.k(this.results);
        return Unit.INSTANCE;
    }
}
