/*
 * Keeps a suspended ReportWorker.doWork call resumable by holding the worker, a state label and
 * the last result, then re-invokes doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.ReportWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReportWorker worker;

    public ReportWorkerContinuation(ReportWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR keeps the state bits: label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
