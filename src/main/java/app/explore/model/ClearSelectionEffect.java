/*
 * Suspending two-argument block that, when run, sends the AdminMenuItem singleton to the view
 * model's event channel. invoke ignores its first argument, builds a fresh copy bound to the given
 * continuation through create, and runs that copy's body once.
 */
package app.explore.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearSelectionEffect extends Ge.i_2 implements Function2 {
    public final MapViewModel viewModel;

    public ClearSelectionEffect(MapViewModel mapViewModel, Ee.a_2 continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new ClearSelectionEffect(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSelectionEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        // ResetSelectionEffect sends this same event. Nothing here is awaited, so the body always
        // returns Unit without suspending.
        this.viewModel.eventChannel.k(AdminMenuItem.instance);
        return Unit.INSTANCE;
    }
}
