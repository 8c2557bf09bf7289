/*
 * Coroutine body like ShowErrorMessageAction but with a different fixed int: each q4.I_2 it
 * receives goes to EditMapViewModel.handleWorkInfo along with this view model.
 */
package app.mapedit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Ae.ResultKt;
import Fe.CoroutineSingletons;
import Ge.SuspendLambda;

public final class ShowMessageAction extends SuspendLambda implements Function2 {
    public Object info;
    public final EditMapViewModel viewModel;

    public ShowMessageAction(EditMapViewModel editMapViewModel, Ee.a_2 continuation) {
        super(2, continuation);
        this.viewModel = editMapViewModel;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation) {
        ShowMessageAction showMessageAction = new ShowMessageAction(this.viewModel, continuation);
        // A new instance is created for each call and holds that call's value, so concurrent
        // invocations do not overwrite each other's info.
        showMessageAction.info = obj;
        return showMessageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageAction) create((q4.I_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        // info was set by create from invoke's first argument, so this cast only fails if create
        // was called directly with another type.
        q4.I_2 info = (q4.I_2) this.info;
        EditMapViewModel.handleWorkInfo(this.viewModel, info, 2131886627);
        return Unit.a;
    }
}
