/*
 * Carries a suspended DeleteStepWorker.doWork call. On resume it records the result, flags the
 * label and hands itself back to doWork.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.DeleteStepWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteStepWorkerContinuation extends ContinuationImpl {
    public DeleteStepWorker L$0;
    public Object result;
    public int label;
    public final DeleteStepWorker worker;

    public DeleteStepWorkerContinuation(DeleteStepWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Label 0 becomes Integer.MIN_VALUE here, the sign bit set with the state left at 0.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
