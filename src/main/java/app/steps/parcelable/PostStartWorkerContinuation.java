/*
 * Holds a suspended PostStartWorker.doWork call. On resume it saves the result, flags the label
 * and re-enters doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.PostStartWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostStartWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PostStartWorker worker;

    public PostStartWorkerContinuation(PostStartWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
