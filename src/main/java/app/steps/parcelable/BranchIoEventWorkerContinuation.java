/*
 * Holds a suspended BranchIoEventWorker.doWork call. On resume it stores the result, flags the
 * label and calls doWork again with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.BranchIoEventWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BranchIoEventWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BranchIoEventWorker worker;

    public BranchIoEventWorkerContinuation(BranchIoEventWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit, so the state survives: label 1 becomes 0x80000001, and masking
        // that bit off gives 1 again.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
