/*
 * Holds the resume state for a suspended WelcomeVideoStorage.getDownloadUrl call. When resumed, it
 * stores the result and re-enters that call with itself as the continuation.
 */
package app.firebase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public final WelcomeVideoStorage owner;
    public Object result;
    public int label;

    public SuspendContinuation(WelcomeVideoStorage welcomeVideoStorage, Continuation continuation) {
        super(continuation);
        this.owner = welcomeVideoStorage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDownloadUrl(false, this);
    }
}
