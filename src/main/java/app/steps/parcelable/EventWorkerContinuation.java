/*
 * Carries a suspended EventWorker.doWork call. On resume it stores the result, flags the label and
 * re-invokes doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.EventWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventWorker worker;

    public EventWorkerContinuation(EventWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is added, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
