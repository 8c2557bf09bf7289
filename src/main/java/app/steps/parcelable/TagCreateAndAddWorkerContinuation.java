/*
 * Holds a suspended TagCreateAndAddWorker.doWork call. On resume it saves the result, flags the
 * label and re-enters doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.TagCreateAndAddWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TagCreateAndAddWorkerContinuation extends ContinuationImpl {
    public int label;
    /**
     * L$0 and L$1 are public; invokeSuspend neither reads nor writes them.
     */
    public TagCreateAndAddWorker L$0;
    public String L$1;
    public Object result;
    public final TagCreateAndAddWorker worker;

    public TagCreateAndAddWorkerContinuation(TagCreateAndAddWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The state survives in the low bits: label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
