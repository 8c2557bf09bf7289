/*
 * Carries a suspended EditMapImageWorker.doWork call. On resume it records the incoming result,
 * flags the label and calls doWork again with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.EditMapImageWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditMapImageWorkerContinuation extends ContinuationImpl {
    public EditMapImageWorker L$0;
    public Object result;
    public int label;
    public final EditMapImageWorker worker;

    public EditMapImageWorkerContinuation(EditMapImageWorker worker, Continuation completion) {
        // completion is the caller's continuation, which ContinuationImpl resumes once doWork
        // finishes with a value.
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
