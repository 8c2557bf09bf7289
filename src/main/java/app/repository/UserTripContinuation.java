/*
 * Keeps a suspended EventRepository.sendTrackEvent call and, once resumed, re-enters it with three
 * null arguments.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserTripContinuation extends ContinuationImpl {
    public int labelBits;
    /**
     * Holds the value or failure that arrives when the coroutine resumes.
     */
    public Object result;
    public final EventRepository this$0;

    public UserTripContinuation(EventRepository eventRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = eventRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.sendTrackEvent(null, null, null, this);
    }
}
