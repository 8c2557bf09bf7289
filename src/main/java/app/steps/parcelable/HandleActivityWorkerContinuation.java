/*
 * Carries a suspended HandleActivityWorker.doWork call. When resumed, it stores the result, flags
 * the label with the sign bit and calls doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.HandleActivityWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleActivityWorkerContinuation extends ContinuationImpl {
    public int label;
    /**
     * L$0 and L$1 are public and never touched by invokeSuspend.
     */
    public HandleActivityWorker L$0;
    public Object L$1;
    public Object result;
    public final HandleActivityWorker worker;

    public HandleActivityWorkerContinuation(HandleActivityWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Label 3 becomes 0x80000003; the state number is recoverable from the low 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
