/*
 * A suspend lambda over a CoroutineScope that hands three coroutine bodies to I_2.t and returns
 * Unit without suspending. Each body shares one LocationSession's flow and one LocationSensors
 * object. invoke binds a fresh copy to the scope through create, then runs invokeSuspend on it.
 */
package app.location;

import Xe.I_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLambda extends SuspendLambda implements Function2 {
    public Object scope;
    public final LocationSession state;
    public final LocationSensors options;

    public ScopeLambda(LocationSession locationSession, LocationSensors locationSensors, Continuation continuation) {
        super(2, continuation);
        this.state = locationSession;
        this.options = locationSensors;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance from the same session and options, so each invocation gets its own
        // scope field.
        ScopeLambda lambda = new ScopeLambda(this.state, this.options, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Passes Unit as the starting result; the scope comes through create, not through
        // invokeSuspend's argument.
        return ((ScopeLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the incoming result is a failed Result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The two starters receive both the session's flow and the session itself;
        // CompassFlowCollector gets the flow and the options only.
        I_2.t(coroutineScope, null, null, new LocationFlowStarter(null, this.state.flow, this.state, this.options), 3);
        I_2.t(coroutineScope, null, null, new CompassFlowStarter(null, this.state.flow, this.state, this.options), 3);
        I_2.t(coroutineScope, null, null, new CompassFlowCollector(this.state.flow, this.options, null), 3);
        return Unit.INSTANCE;
    }
}
