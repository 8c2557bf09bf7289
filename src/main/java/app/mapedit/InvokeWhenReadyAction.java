/*
 * Coroutine body that reads the ContentState held by stateHolder and calls onReady.b() only when
 * that state reports isReady; it never suspends and always returns Unit.
 */
package app.mapedit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Ae.ResultKt;
import Fe.CoroutineSingletons;
import Ge.SuspendLambda;
import Xe.CoroutineScope;
import app.ui.content.ContentState;

public final class InvokeWhenReadyAction extends SuspendLambda implements Function2 {
    public final androidx.compose.ui.focus.FocusRequester onReady;
    public final u0.M0_2 stateHolder;

    public InvokeWhenReadyAction(androidx.compose.ui.focus.FocusRequester onReady, u0.S_2 stateHolder, Ee.a_2 continuation) {
        super(2, continuation);
        this.onReady = onReady;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation) {
        // Each launch gets a fresh instance with the same focus requester and holder; the cast
        // back to u0.S_2 holds because the constructor is the only writer of stateHolder.
        u0.S_2 stateHolder = (u0.S_2) this.stateHolder;
        return new InvokeWhenReadyAction(this.onReady, stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeWhenReadyAction) create((CoroutineScope) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        // When the state is not ready, this run does nothing beyond returning Unit.
        if (((ContentState) this.stateHolder.getValue()).isReady()) {
            this.onReady.b();
        }
        return Unit.a;
    }
}
