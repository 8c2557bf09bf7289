/*
 * Resumes a suspended RecommendationsWorker.collectAttachmentImageIds call, not doWork. It stores
 * the result and flags the label before calling that method again.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.RecommendationsWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecommendationsRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RecommendationsWorker worker;

    public RecommendationsRefreshContinuation(RecommendationsWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on every resume; this continuation, carrying the stored
        // result and the flagged label, is the second.
        return this.worker.collectAttachmentImageIds(null, this);
    }
}
