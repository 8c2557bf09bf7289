/*
 * Carries a suspended StepEventWorker.doWork call. When resumed, it stores the result, marks the
 * label and passes itself back to doWork.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.StepEventWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepEventWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StepEventWorker worker;

    public StepEventWorkerContinuation(StepEventWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit without touching the state, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
