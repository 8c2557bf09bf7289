/*
 * Holds the suspended state of AppConfigRepository.getPricePlan and resumes it with the value it
 * was waiting for.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final AppConfigRepository this$0;

    public ResetContinuation(AppConfigRepository appConfigRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = appConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // Returns getPricePlan's result, or COROUTINE_SUSPENDED if it suspends once more.
        return this.this$0.getPricePlan(this);
    }
}
