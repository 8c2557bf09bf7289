package app.firebase;

import continuations.ContinuationImpl;

import coroutines.Continuation2;

public final class SuspendContinuation extends ContinuationImpl {
    public final WelcomeVideoStorage owner;
    public Object result;
    public int label;

    public SuspendContinuation(WelcomeVideoStorage welcomeVideoStorage, Continuation2 continuation) {
        super(continuation);
        this.owner = welcomeVideoStorage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label marks a resumed call, and the low bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDownloadUrl(false, this);
    }
}
