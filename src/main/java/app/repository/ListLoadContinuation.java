/*
 * Holds the suspended state of AppInfoRepository.isVersionDeprecated and, when resumed, re-enters
 * that method with placeholder arguments null and 0.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final AppInfoRepository this$0;

    public ListLoadContinuation(AppInfoRepository appInfoRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = appInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // The result may be COROUTINE_SUSPENDED when isVersionDeprecated must wait again.
        return this.this$0.isVersionDeprecated(null, 0, this);
    }
}
