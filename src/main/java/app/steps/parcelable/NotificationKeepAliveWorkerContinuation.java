/*
 * Holds a suspended NotificationKeepAliveWorker.doWork call. On resume it stores the result, flags
 * the label with the sign bit and calls doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.NotificationKeepAliveWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationKeepAliveWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationKeepAliveWorker worker;

    public NotificationKeepAliveWorkerContinuation(NotificationKeepAliveWorker worker, Continuation completion) {
        // completion is the caller's continuation; ContinuationImpl resumes it when doWork returns
        // something other than COROUTINE_SUSPENDED.
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Label 2 becomes 0x80000002 here.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
