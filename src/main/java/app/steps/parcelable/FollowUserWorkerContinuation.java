/*
 * Holds a suspended FollowUserWorker.doWork call. On resume it saves the result, flags the label
 * and re-enters doWork with itself as the continuation.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.FollowUserWorker;
import com.steps.app.steps.v3.data.worker.workerArgs.FollowUserParams;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowUserWorkerContinuation extends ContinuationImpl {
    public int label;
    /**
     * invokeSuspend leaves L$0, L$1 and Z$0 alone; only result, label and worker are used in this
     * class.
     */
    public FollowUserWorker L$0;
    public FollowUserParams L$1;
    public boolean Z$0;
    public Object result;
    public final FollowUserWorker worker;

    public FollowUserWorkerContinuation(FollowUserWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set with the state intact, so label 1 reads 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
