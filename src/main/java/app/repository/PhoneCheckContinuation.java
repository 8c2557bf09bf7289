/*
 * Holds the suspended state of AppConfigRepository.syncFeatureFlags, including a spare
 * AppConfigRepository slot, and resumes that method when its awaited result arrives.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhoneCheckContinuation extends ContinuationImpl {
    public AppConfigRepository savedRepository;
    /**
     * Step label whose sign bit is set on resumption: step 3 becomes 0x80000003.
     */
    public int labelBits;
    public Object result;
    public final AppConfigRepository this$0;

    public PhoneCheckContinuation(AppConfigRepository appConfigRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = appConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.syncFeatureFlags(this);
    }
}
