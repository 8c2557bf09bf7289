/*
 * Resumes a suspended SuspendedOperation.execute call. It stores the result, flags the label and
 * calls execute again, passing null for the first three arguments and itself last.
 */
package app.steps.parcelable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import operation.SuspendedOperation;
import request.Request;

public final class SuspendFlowContinuation extends ContinuationImpl {
    public int label;
    /**
     * spilledRequest and spilledId are public and mutable; invokeSuspend does not touch them.
     */
    public Request spilledRequest;
    public String spilledId;
    public Object result;
    public final SuspendedOperation flowHost;

    public SuspendFlowContinuation(SuspendedOperation flowHost, Continuation completion) {
        super(completion);
        this.flowHost = flowHost;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.flowHost.execute(null, null, null, this);
    }
}
