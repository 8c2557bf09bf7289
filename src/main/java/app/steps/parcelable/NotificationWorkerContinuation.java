/*
 * Carries a suspended NotificationWorker.doWork call. When the coroutine resumes, it saves the
 * result, flags the label and re-enters doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.NotificationWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationWorkerContinuation extends ContinuationImpl {
    /**
     * L$0 is public and mutable; invokeSuspend leaves it untouched.
     */
    public NotificationWorker L$0;
    public Object result;
    public int label;
    public final NotificationWorker worker;

    public NotificationWorkerContinuation(NotificationWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR keeps the low bits: label 3 becomes 0x80000003, and running it twice changes
        // nothing.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
