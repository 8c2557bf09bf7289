/*
 * Coroutine body that posts a ShowPinUpdatesDialog carrying $message to the navigation events of
 * the MapViewModel. It builds on the kotlin coroutine classes directly. create makes a new
 * instance with the same view model and message, and invoke runs it at once with Unit.
 */
package app.map2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $message;
    public final MapViewModel this$0;

    public ShowMessageCoroutine(MapViewModel mapViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mapViewModel;
        this.$message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowMessageCoroutine(this.this$0, this.$message, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so the dialog is not posted after an error.
        ResultKt.throwOnFailure(obj);
        this.this$0.getNavigationEvents().setValue(new ShowPinUpdatesDialog(this.$message));
        return Unit.INSTANCE;
    }
}
