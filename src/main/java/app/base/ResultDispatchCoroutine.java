/*
 * A two-argument suspend lambda that, when run, passes its captured ResultWrapper to the view
 * model as a ResultAction and completes without suspending.
 */
package app.base;

import kotlin.ResultKt;

import app.login.ResultAction;

import com.steps.app.steps.v3.domain.model.ResultWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResultDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsersRecommendedViewModel presenter;
    public final ResultWrapper result;

    public ResultDispatchCoroutine(UsersRecommendedViewModel usersRecommSessionViewModel, ResultWrapper resultWrapper, Continuation continuation2) {
        super(2, continuation2);
        this.presenter = usersRecommSessionViewModel;
        this.result = resultWrapper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ResultDispatchCoroutine(presenter, result, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy bound to the given continuation and runs it at once with Unit as
        // the resume value.
        return ((ResultDispatchCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of continuing.
        ResultKt.throwOnFailure(obj);

        // Runs synchronously; the function returns Unit, not COROUTINE_SUSPENDED.
        presenter.updateStateWith(new ResultAction(result, 4));
        return Unit.INSTANCE;
    }
}
