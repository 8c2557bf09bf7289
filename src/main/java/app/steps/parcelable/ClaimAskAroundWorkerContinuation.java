/*
 * Keeps a suspended ClaimAskAroundWorker.doWork call resumable by holding the worker, a state
 * label and the last result, and re-invokes doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.ClaimAskAroundWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClaimAskAroundWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClaimAskAroundWorker worker;

    public ClaimAskAroundWorkerContinuation(ClaimAskAroundWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in the sign bit keeps the state bits: label 3 turns into 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
