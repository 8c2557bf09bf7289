/*
 * Holds a suspended WelcomeMessageSettingsWorker.doWork call. On resume it stores the result,
 * flags the label with the sign bit and re-enters doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.WelcomeMessageSettingsWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WelcomeMessageSettingsWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WelcomeMessageSettingsWorker worker;

    public WelcomeMessageSettingsWorkerContinuation(WelcomeMessageSettingsWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Whatever doWork returns goes to ContinuationImpl, which waits on COROUTINE_SUSPENDED and
        // otherwise completes through completion.
        return this.worker.doWork(this);
    }
}
