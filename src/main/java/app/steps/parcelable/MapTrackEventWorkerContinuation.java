/*
 * Keeps a suspended MapTrackEventWorker.doWork call resumable by holding the worker, a state label
 * and the last result, then re-invokes doWork with itself.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.MapTrackEventWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapTrackEventWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MapTrackEventWorker worker;

    public MapTrackEventWorkerContinuation(MapTrackEventWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Adds the sign bit only; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
