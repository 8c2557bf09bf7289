/*
 * Keeps a suspended OpenNotificationEventWorker.doWork call resumable by holding the worker, a
 * state label and the last result, then re-invokes doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.OpenNotificationEventWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenNotificationEventWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenNotificationEventWorker worker;

    public OpenNotificationEventWorkerContinuation(OpenNotificationEventWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // doWork's return value goes back to ContinuationImpl, which waits on COROUTINE_SUSPENDED
        // and otherwise completes through completion.
        return this.worker.doWork(this);
    }
}
