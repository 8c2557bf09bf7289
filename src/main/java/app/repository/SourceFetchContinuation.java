/*
 * Resumption state for ContactsSyncRepository.syncContacts, with a repository slot that the method
 * can fill before it suspends.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceFetchContinuation extends ContinuationImpl {
    public ContactsSyncRepository savedRepository;
    /**
     * Step label; or-ing Integer.MIN_VALUE into step 2 gives 0x80000002 while the low bits keep
     * the step.
     */
    public int labelBits;
    public Object result;
    public final ContactsSyncRepository this$0;

    public SourceFetchContinuation(ContactsSyncRepository contactsSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = contactsSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // Re-enters syncContacts and returns its result or COROUTINE_SUSPENDED.
        return this.this$0.syncContacts(this);
    }
}
