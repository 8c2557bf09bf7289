/*
 * Carries a suspended RemovePostWorker.doWork call. When resumed, it stores the result, flags the
 * label and hands itself back to doWork.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.RemovePostWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemovePostWorkerContinuation extends ContinuationImpl {
    /**
     * L$0 is public; invokeSuspend neither reads nor writes it.
     */
    public String L$0;
    public Object result;
    public int label;
    public final RemovePostWorker worker;

    public RemovePostWorkerContinuation(RemovePostWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
