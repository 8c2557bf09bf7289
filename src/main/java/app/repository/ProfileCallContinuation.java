/*
 * Resumption state for AppInfoRepository.fetchIpLocation, with a repository slot that the method
 * may fill before it suspends.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileCallContinuation extends ContinuationImpl {
    public AppInfoRepository savedRepository;
    public int labelBits;
    public Object result;
    public final AppInfoRepository this$0;

    public ProfileCallContinuation(AppInfoRepository appInfoRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = appInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // fetchIpLocation is re-entered with a null argument and returns either its result or
        // COROUTINE_SUSPENDED.
        return this.this$0.fetchIpLocation(null, this);
    }
}
