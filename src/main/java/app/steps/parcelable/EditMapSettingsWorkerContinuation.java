/*
 * Holds a suspended EditMapSettingsWorker.doWork call. When resumed, it stores the result, flags
 * the label with the sign bit and calls doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.EditMapSettingsWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditMapSettingsWorkerContinuation extends ContinuationImpl {
    public EditMapSettingsWorker L$0;
    public Object result;
    public int label;
    public final EditMapSettingsWorker worker;

    public EditMapSettingsWorkerContinuation(EditMapSettingsWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Whatever doWork returns goes back to ContinuationImpl: COROUTINE_SUSPENDED keeps the
        // coroutine waiting, and any other value completes it through completion.
        return this.worker.doWork(this);
    }
}
