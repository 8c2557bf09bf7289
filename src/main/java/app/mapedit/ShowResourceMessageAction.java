/*
 * Coroutine body that forwards each q4.I_2 it receives to EditMapViewModel.handleWorkInfo, passing
 * the messageResId chosen at construction rather than a fixed constant.
 */
package app.mapedit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Ae.ResultKt;
import Fe.CoroutineSingletons;
import Ge.SuspendLambda;

public final class ShowResourceMessageAction extends SuspendLambda implements Function2 {
    public Object info;
    public final EditMapViewModel viewModel;
    public final int messageResId;

    public ShowResourceMessageAction(EditMapViewModel editMapViewModel, int messageResId, Ee.a_2 continuation) {
        super(2, continuation);
        this.viewModel = editMapViewModel;
        this.messageResId = messageResId;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation) {
        // messageResId is copied into the per-call instance, so every invocation uses the caller's
        // id; the value received is then stored as info.
        ShowResourceMessageAction showResourceMessageAction = new ShowResourceMessageAction(this.viewModel, this.messageResId, continuation);
        showResourceMessageAction.info = obj;
        return showResourceMessageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-q4.I_2 first argument throws ClassCastException here, before handleWorkInfo is
        // reached.
        return ((ShowResourceMessageAction) create((q4.I_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        q4.I_2 info = (q4.I_2) this.info;
        // The same view model and id are used on every run; only info differs from call to call.
        EditMapViewModel.handleWorkInfo(this.viewModel, info, this.messageResId);
        return Unit.a;
    }
}
