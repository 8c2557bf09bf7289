/*
 * Resumption state for UserRepositoryImpl.updateUser, with slots for a repository reference and an
 * UpdateUserRequest that the method can keep while it is suspended.
 */
package app.repository;

import com.steps.app.steps.v3.data.model.request.UpdateUserRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateUserContinuation extends ContinuationImpl {
    public UserRepositoryImpl savedRepository;
    public UpdateUserRequest updateUserRequest;
    public int labelBits;
    public Object result;
    public final UserRepositoryImpl this$0;

    public UpdateUserContinuation(UserRepositoryImpl userRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = userRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // The request argument is null on re-entry; the return is updateUser's result or
        // COROUTINE_SUSPENDED.
        return this.this$0.updateUser(null, this);
    }
}
