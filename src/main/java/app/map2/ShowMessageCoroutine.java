package app.map2;

import coroutines.SuspendLambda;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import util.lazy.ResultKt;

import async.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Posts a ShowPinUpdatesDialog carrying $message to navigationEvents.
 */
public final class ShowMessageCoroutine extends SuspendLambda implements Function2 {
    public final String $message;
    public final MapViewModel this$0;

    public ShowMessageCoroutine(MapViewModel mapViewModel, String str, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = mapViewModel;
        this.$message = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ShowMessageCoroutine(this.this$0, this.$message, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A new event object per run, so repeating the same message still posts a distinct value.
        this.this$0.navigationEvents.setValue(new ShowPinUpdatesDialog(this.$message));
        return Unit.INSTANCE;
    }
}
