/*
 * Keeps a suspended FetchCategoriesWorker.doWork call resumable. It stores the incoming result,
 * marks the label with the sign bit and calls doWork again with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.FetchCategoriesWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCategoriesWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FetchCategoriesWorker worker;

    public FetchCategoriesWorkerContinuation(FetchCategoriesWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The return value flows to ContinuationImpl, which waits on COROUTINE_SUSPENDED and
        // otherwise resumes completion.
        return this.worker.doWork(this);
    }
}
