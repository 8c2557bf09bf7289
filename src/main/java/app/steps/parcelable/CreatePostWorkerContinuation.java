/*
 * Holds a suspended CreatePostWorker.doWork call. When the coroutine resumes, it saves the result,
 * marks the label with the sign bit and re-enters doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.CreatePostWorker;
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreatePostWorkerContinuation extends ContinuationImpl {
    public int label;
    /**
     * invokeSuspend leaves L$0, L$1 and L$2 untouched; this class only declares them.
     */
    public CreatePostWorker L$0;
    public String L$1;
    public CreatePostParam L$2;
    public Object result;
    public final CreatePostWorker worker;

    public CreatePostWorkerContinuation(CreatePostWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit without altering the state number held in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
