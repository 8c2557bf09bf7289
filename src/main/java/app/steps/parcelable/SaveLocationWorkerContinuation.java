/*
 * Holds a suspended SaveLocationWorker.doWork call. On resume it records the result, flags the
 * label with the sign bit and re-enters doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.SaveLocationWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveLocationWorkerContinuation extends ContinuationImpl {
    public int label;
    /**
     * invokeSuspend leaves L$0 and Z$0 untouched; only result, label and worker are used here.
     */
    public SaveLocationWorker L$0;
    public boolean Z$0;
    public Object result;
    public final SaveLocationWorker worker;

    public SaveLocationWorkerContinuation(SaveLocationWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Label 2 turns into 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
