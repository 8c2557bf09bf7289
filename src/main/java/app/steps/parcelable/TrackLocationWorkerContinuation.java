/*
 * Keeps a suspended TrackLocationWorker.doWork call resumable by holding the worker, a state label
 * and the last result, then re-invokes doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.TrackLocationWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackLocationWorkerContinuation extends ContinuationImpl {
    /**
     * L$0 is public and mutable; invokeSuspend leaves it alone.
     */
    public TrackLocationWorker L$0;
    public Object result;
    public int label;
    public final TrackLocationWorker worker;

    public TrackLocationWorkerContinuation(TrackLocationWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
