/*
 * Carries a suspended UpdateUserPhotoWorker.doWork call. When resumed, it records the result,
 * marks the label and passes itself back to doWork.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.UpdateUserPhotoWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateUserPhotoWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateUserPhotoWorker worker;

    public UpdateUserPhotoWorkerContinuation(UpdateUserPhotoWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The state number stays in the low bits: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
