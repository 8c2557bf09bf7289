/*
 * Keeps the suspended state of UserRepositoryImpl.markNumberVerified, with a slot for a repository
 * reference, and re-enters the method once it is resumed.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadyCallContinuation extends ContinuationImpl {
    public UserRepositoryImpl savedRepository;
    /**
     * Step label; resumption adds the sign bit, so step 1 reads as 0x80000001.
     */
    public int labelBits;
    public Object result;
    public final UserRepositoryImpl this$0;

    public ReadyCallContinuation(UserRepositoryImpl userRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = userRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.markNumberVerified(this);
    }
}
