/*
 * Carries a suspended TrackActivityOpenWorker.doWork call. When resumed, it stores the result,
 * marks the label with the sign bit and hands itself back to doWork.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.TrackActivityOpenWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackActivityOpenWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TrackActivityOpenWorker worker;

    public TrackActivityOpenWorkerContinuation(TrackActivityOpenWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Repeating the OR changes nothing, and label 2 reads 0x80000002 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
