/*
 * Holds a suspended OnNewTokenFirebaseWorker.doWork call. On resume it records the incoming
 * result, flags the label and passes itself back to doWork.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.OnNewTokenFirebaseWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnNewTokenFirebaseWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OnNewTokenFirebaseWorker worker;

    public OnNewTokenFirebaseWorkerContinuation(OnNewTokenFirebaseWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is added while the state number stays intact; label 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
