/*
 * Carries a suspended FeedbackWorker.doWork call. When the coroutine resumes, it records the
 * result, flags the label and hands itself back to doWork.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.FeedbackWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedbackWorkerContinuation extends ContinuationImpl {
    public FeedbackWorker L$0;
    public Object result;
    public int label;
    public final FeedbackWorker worker;

    public FeedbackWorkerContinuation(FeedbackWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR is idempotent and keeps the state: label 2 stays 0x80000002 however often it
        // runs.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
