/*
 * Coroutine body that takes a q4.I_2 value and forwards it, with this view model and a fixed int
 * constant, to EditMapViewModel.handleWorkInfo.
 */
package app.mapedit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Ae.ResultKt;
import Fe.CoroutineSingletons;
import Ge.SuspendLambda;

public final class ShowErrorMessageAction extends SuspendLambda implements Function2 {
    public Object info;
    public final EditMapViewModel viewModel;

    public ShowErrorMessageAction(EditMapViewModel editMapViewModel, Ee.a_2 continuation) {
        super(2, continuation);
        this.viewModel = editMapViewModel;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation) {
        ShowErrorMessageAction showErrorMessageAction = new ShowErrorMessageAction(this.viewModel, continuation);
        // The incoming value is stored on the new instance, so each invocation reads its own info
        // and never another call's.
        showErrorMessageAction.info = obj;
        return showErrorMessageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a q4.I_2; any other type fails with ClassCastException before
        // the body runs.
        return ((ShowErrorMessageAction) create((q4.I_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        q4.I_2 info = (q4.I_2) this.info;
        EditMapViewModel.handleWorkInfo(this.viewModel, info, 2131886625);
        return Unit.a;
    }
}
