/*
 * Continuation of MapPlaceRepository.createStep that records the resumed value and then calls
 * createStep again.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestSyncContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final MapPlaceRepository this$0;

    public RequestSyncContinuation(MapPlaceRepository mapPlaceRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mapPlaceRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // All three arguments are null on re-entry; the return may be COROUTINE_SUSPENDED if
        // createStep waits again.
        return this.this$0.createStep(null, null, null, this);
    }
}
