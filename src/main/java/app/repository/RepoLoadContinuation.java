/*
 * Resumption state for the static UserSessionManager.logout, with a manager slot that the method
 * can use while it is suspended.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoLoadContinuation extends ContinuationImpl {
    public UserSessionManager savedManager;
    public int labelBits;
    public Object result;
    public final UserSessionManager this$0;

    public RepoLoadContinuation(UserSessionManager userSessionManager, Continuation continuation) {
        super(continuation);
        this.this$0 = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // logout receives the manager explicitly, so this$0 is passed as its first argument
        // together with this continuation.
        return UserSessionManager.logout(this.this$0, this);
    }
}
