/*
 * Measures a View with no size limits and lays it out at the size it asks for, as a two-argument
 * suspend block for Kotlin coroutines. invoke copies it onto the caller's continuation through
 * create and runs it straight away, returning Unit.
 */
package app.map.marker;

import android.view.View;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeasureLayoutTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    public MeasureLayoutTask(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MeasureLayoutTask(this.view, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MeasureLayoutTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Measures the view without constraints and lays it out at its measured size
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        View view = this.view;
        view.measure(makeMeasureSpec, makeMeasureSpec2);
        // Placing it at the origin makes getWidth and getHeight equal the measured size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return Unit.INSTANCE;
    }
}
