/*
 * Keeps a suspended EditPlaceTagsWorker.doWork call resumable by holding the worker, a state label
 * and the last result, then re-invokes doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.EditPlaceTagsWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditPlaceTagsWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EditPlaceTagsWorker worker;

    public EditPlaceTagsWorkerContinuation(EditPlaceTagsWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR sets the sign bit and keeps the state bits; label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
