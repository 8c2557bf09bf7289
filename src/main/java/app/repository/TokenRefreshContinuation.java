/*
 * Continuation for EventRepository.sendMapOpened, with a repository slot and two String slots that
 * the method can keep while it is suspended.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRefreshContinuation extends ContinuationImpl {
    public EventRepository savedRepository;
    public String firstText;
    public String secondText;
    public int labelBits;
    public Object result;
    public final EventRepository this$0;

    public TokenRefreshContinuation(EventRepository eventRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = eventRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // sendMapOpened is called again with a null argument, and its result or
        // COROUTINE_SUSPENDED is returned.
        return this.this$0.sendMapOpened(null, this);
    }
}
