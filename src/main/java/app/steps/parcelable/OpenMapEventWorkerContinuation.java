/*
 * Carries a suspended OpenMapEventWorker.doWork call. When resumed, it stores the result, marks
 * the label with the sign bit and calls doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.OpenMapEventWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenMapEventWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenMapEventWorker worker;

    public OpenMapEventWorkerContinuation(OpenMapEventWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Label 1 becomes 0x80000001, and the state is recoverable by clearing the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
