/*
 * Keeps a suspended ChangeHighlightWorker.doWork call resumable. It holds the worker, a state
 * label and the last result, and re-enters doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.ChangeHighlightWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeHighlightWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * invokeSuspend never reads or writes these five public fields; only result, label and worker
     * are used in this class.
     */
    public ChangeHighlightWorker L$0;
    public String spilledEventKind;
    public String spilledId;
    public boolean Z$0;
    public final ChangeHighlightWorker worker;

    public ChangeHighlightWorkerContinuation(ChangeHighlightWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR keeps the low bits, so label 2 reads 0x80000002 afterwards, and repeating the OR
        // changes nothing.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
