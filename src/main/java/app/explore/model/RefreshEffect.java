/*
 * Suspending block that calls loadMapSettings on the view model when run and then returns Unit
 * without suspending. create binds a fresh copy to each continuation, and invoke ignores its first
 * argument.
 */
package app.explore.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshEffect extends Ge.i_2 implements Function2 {
    public final MapViewModel viewModel;

    public RefreshEffect(MapViewModel mapViewModel, Ee.a_2 continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new RefreshEffect(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        this.viewModel.loadMapSettings();
        return Unit.INSTANCE;
    }
}
