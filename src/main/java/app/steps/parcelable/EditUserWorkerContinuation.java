/*
 * Holds a suspended EditUserWorker.doWork call. On resume it stores the result, flags the label
 * and re-enters doWork, passing itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.EditUserWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ui.sensitivity.Sensitivity;

public final class EditUserWorkerContinuation extends ContinuationImpl {
    /**
     * L$0 and L$1 are public and mutable; invokeSuspend neither reads nor writes them.
     */
    public Object L$0;
    public Sensitivity L$1;
    public int label;
    public Object result;
    public final EditUserWorker worker;

    public EditUserWorkerContinuation(EditUserWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Label 1 turns into 0x80000001, with the state still readable from the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
