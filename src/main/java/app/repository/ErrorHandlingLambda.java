/*
 * Three-argument suspend block that reports a Throwable through the error manager of a
 * MapRepositoryImpl. Id 0 passes it to ErrorMapper.handleError. Any other id builds an AppError
 * with ErrorMapper.toAppError and posts it to the manager. Neither branch suspends.
 */
package app.repository;

import app.errors.ErrorMapper;
import com.steps.app.steps.v3.domain.error.AppError;
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorHandlingLambda extends SuspendLambda
implements Function3 {
    /**
     * Set by invoke on the new instance just before invokeSuspend reads it.
     */
    public Throwable throwable;
    /**
     * Picks the branch in both invoke and invokeSuspend; invoke copies it into the new instance so
     * that the two stay in step.
     */
    public final int id;
    public final MapRepositoryImpl $onError;

    public ErrorHandlingLambda(MapRepositoryImpl mapRepositoryImpl, Continuation continuation, int n) {
        this.id = n;
        this.$onError = mapRepositoryImpl;
        super(3, continuation);
    }

    /**
     * Ignores the first argument and runs a fresh instance at once instead of reusing this one, so
     * separate calls never share the throwable field.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int id = this.id;
        Throwable throwable = (Throwable) object2;
        Continuation continuation = (Continuation) object3;
        switch (id) {
            case 0: {
                ErrorHandlingLambda errorHandlingLambda = new ErrorHandlingLambda(this.$onError, continuation, 0);
                errorHandlingLambda.throwable = throwable;
                return errorHandlingLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ErrorHandlingLambda errorHandlingLambda = new ErrorHandlingLambda(this.$onError, continuation, 1);
                errorHandlingLambda.throwable = throwable;
                return errorHandlingLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MapRepositoryImpl mapRepositoryImpl = this.$onError;
        switch (this.id) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if the block was started with a failed Result; invoke passes Unit,
                // which is not one.
                ResultKt.throwOnFailure(object);
                Throwable throwable = this.throwable;
                ErrorMapper.handleError(mapRepositoryImpl.errorManager, throwable);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                Throwable throwable = this.throwable;
                // The cast below throws ClassCastException if errorManager is any type other than
                // ErrorManagerImpl.
                AppError appError = ErrorMapper.toAppError(mapRepositoryImpl.errorManager, throwable);
                ((ErrorManagerImpl) mapRepositoryImpl.errorManager).postError(appError);
                return Unit.INSTANCE;
            }
        }
    }
}
