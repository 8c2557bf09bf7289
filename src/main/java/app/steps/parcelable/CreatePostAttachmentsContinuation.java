/*
 * Resumes a suspended CreatePostWorker.buildAttachmentRequests call, not doWork, and passes itself
 * as the continuation argument.
 */
package app.steps.parcelable;

import com.steps.app.steps.v3.data.worker.CreatePostWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreatePostAttachmentsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CreatePostWorker worker;

    public CreatePostAttachmentsContinuation(CreatePostWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on every resume; only this continuation, with its stored
        // result and flagged label, goes in beside it.
        return this.worker.buildAttachmentRequests(null, this);
    }
}
