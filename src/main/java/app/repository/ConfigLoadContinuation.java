/*
 * Holds the resumption state of SessionManager2.refreshSessionTime, with a spare slot for a
 * SessionManager2 reference that the method can keep while it is suspended.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public SessionManager2 savedManager;
    /**
     * Holds the step label, and after resumption also the sign bit: step 1 becomes 0x80000001.
     */
    public int labelBits;
    public Object result;
    public final SessionManager2 this$0;

    public ConfigLoadContinuation(SessionManager2 sessionManager2, Continuation continuation) {
        super(continuation);
        this.this$0 = sessionManager2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.refreshSessionTime(this);
    }
}
