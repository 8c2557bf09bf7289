/*
 * Continuation that keeps a suspended UserRepositoryImpl.updateLocation call, storing the resumed
 * value before the call is re-entered.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationCallContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final UserRepositoryImpl this$0;

    public LocationCallContinuation(UserRepositoryImpl userRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = userRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // Re-enters updateLocation with both coordinates at 0.0, returning its result or
        // COROUTINE_SUSPENDED.
        return this.this$0.updateLocation(0.0, 0.0, this);
    }
}
