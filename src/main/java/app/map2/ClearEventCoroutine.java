/*
 * Coroutine body that posts ViewConvertor.instance to the navigationEvents of the owning
 * MapViewModel. create copies the captured view model into a new instance bound to the given
 * continuation, and invoke builds that instance and runs its body at once with Unit.
 */
package app.map2;

import coroutines.SuspendLambda;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import util.lazy.ResultKt;

import async.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearEventCoroutine extends SuspendLambda implements Function2 {
    public final MapViewModel this$0;

    public ClearEventCoroutine(MapViewModel mapViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = mapViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ClearEventCoroutine(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearEventCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value passed in is a failure result, so nothing is posted after an
        // error.
        ResultKt.throwOnFailure(obj);
        this.this$0.navigationEvents.setValue(ViewConvertor.instance);
        return Unit.INSTANCE;
    }
}
