/*
 * Stores the resumption state of MapPlaceRepository.getPinCard and, once resumed, calls getPinCard
 * again with a null argument and itself as continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContactQueryContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final MapPlaceRepository this$0;

    public ContactQueryContinuation(MapPlaceRepository mapPlaceRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mapPlaceRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resumed value or failure is kept in a field, so it is still available after
        // invokeSuspend returns.
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.getPinCard(null, this);
    }
}
