/*
 * Continuation object for MapPlaceRepository.previewChange, holding the resumed value, the step
 * label and the repository that owns the call.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContactsSyncContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final MapPlaceRepository this$0;

    public ContactsSyncContinuation(MapPlaceRepository mapPlaceRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mapPlaceRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // Both arguments are null on re-entry; the result may be COROUTINE_SUSPENDED if
        // previewChange suspends again.
        return this.this$0.previewChange(null, null, this);
    }
}
