/*
 * Carries a suspended LeaveMapWorker.doWork call. When resumed, it stores the result, marks the
 * label and re-enters doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.LeaveMapWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LeaveMapWorkerContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final LeaveMapWorker worker;

    public LeaveMapWorkerContinuation(LeaveMapWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The state survives the OR: label 0 becomes Integer.MIN_VALUE, and masking off the sign
        // bit returns 0.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
