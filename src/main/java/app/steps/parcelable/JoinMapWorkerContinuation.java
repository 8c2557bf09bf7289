/*
 * Holds a suspended JoinMapWorker.doWork call. On resume it records the result, flags the label
 * and hands itself back to doWork.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.JoinMapWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JoinMapWorkerContinuation extends ContinuationImpl {
    public int label;
    /**
     * invokeSuspend reads and writes neither L$0 nor L$1.
     */
    public JoinMapWorker L$0;
    public String L$1;
    public Object result;
    public final JoinMapWorker worker;

    public JoinMapWorkerContinuation(JoinMapWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
