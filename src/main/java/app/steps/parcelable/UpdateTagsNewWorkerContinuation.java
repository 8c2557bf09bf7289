/*
 * Holds a suspended UpdateTagsNewWorker.doWork call. On resume it stores the result, flags the
 * label and calls doWork again with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.UpdateTagsNewWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateTagsNewWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateTagsNewWorker worker;

    public UpdateTagsNewWorkerContinuation(UpdateTagsNewWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
