/*
 * Holds the suspended state of SessionManager2.isGfDialogShown2 and resumes that call with the
 * awaited value.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final SessionManager2 this$0;

    public SyncContinuation(SessionManager2 sessionManager2, Continuation continuation) {
        super(continuation);
        this.this$0 = sessionManager2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // Returns what isGfDialogShown2 returns, including COROUTINE_SUSPENDED if it suspends
        // again.
        return this.this$0.isGfDialogShown2(this);
    }
}
