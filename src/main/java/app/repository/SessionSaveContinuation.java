/*
 * Continuation for AppConfigRepository.getWelcomeScreen; invokeSuspend stores the resumed value,
 * flags the label and calls getWelcomeScreen with itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionSaveContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    /**
     * The repository whose getWelcomeScreen call is in progress, fixed for this continuation's
     * lifetime.
     */
    public final AppConfigRepository this$0;

    public SessionSaveContinuation(AppConfigRepository appConfigRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = appConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.getWelcomeScreen(this);
    }
}
