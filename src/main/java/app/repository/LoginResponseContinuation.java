/*
 * Resumption state for the static UserSessionManager.login. It has slots for a manager reference
 * and a LoginDataResponse that the method can keep while it is suspended.
 */
package app.repository;

import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginResponseContinuation extends ContinuationImpl {
    public UserSessionManager savedManager;
    public LoginDataResponse loginDataResponse;
    public int labelBits;
    public Object result;
    public final UserSessionManager this$0;

    public LoginResponseContinuation(UserSessionManager userSessionManager, Continuation continuation) {
        super(continuation);
        this.this$0 = userSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // login takes the manager explicitly as its first argument, so this$0 is passed along with
        // a null second argument and this continuation.
        return UserSessionManager.login(this.this$0, null, this);
    }
}
