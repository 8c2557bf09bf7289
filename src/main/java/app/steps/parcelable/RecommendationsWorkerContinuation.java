/*
 * Holds a suspended RecommendationsWorker.doWork call so it can resume. It keeps the worker, a
 * state label, the last result and a set of public slots that invokeSuspend itself never touches.
 */
package app.steps.parcelable;

import android.os.Parcelable;

import com.steps.app.steps.v3.data.worker.RecommendationsWorker;
import com.steps.app.steps.v3.ui.model.slider.RecommendationMaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecommendationsWorkerContinuation extends ContinuationImpl {
    /**
     * These fields are public and mutable: two ints, eight Object slots, inputData and
     * recommendationMaps. This class only declares them.
     */
    public int I$0;
    public int I$1;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Parcelable inputData;
    public RecommendationMaps recommendationMaps;
    public int label;
    public Object result;
    public final RecommendationsWorker worker;

    public RecommendationsWorkerContinuation(RecommendationsWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Label 0 becomes Integer.MIN_VALUE here; the sign bit is set and the state is left
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
