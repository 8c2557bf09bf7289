/*
 * Holds a suspended EditMapPrivacyWorker.doWork call. When resumed, it stores the result, flags
 * the label and re-enters doWork with itself as the continuation.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.EditMapPrivacyWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditMapPrivacyWorkerContinuation extends ContinuationImpl {
    public EditMapPrivacyWorker L$0;
    public Object result;
    public int label;
    public final EditMapPrivacyWorker worker;

    public EditMapPrivacyWorkerContinuation(EditMapPrivacyWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stored before the call, so the value is on this object when doWork is re-entered.
        this.result = $result;
        // Keeps the state number in the low 31 bits; label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
