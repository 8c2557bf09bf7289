/*
 * Three-argument suspend block that sends a Throwable to the error manager of a
 * MapPlaceRepository. Id 0 hands it to ErrorMapper.handleError. Every other id maps it with
 * ErrorMapper.toAppError and posts the resulting AppError to the manager. Both branches finish at
 * once with Unit and never suspend.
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

public final class ErrorNotifyingLambda extends SuspendLambda
implements Function3 {
    /**
     * Written by invoke on the freshly built instance and read once in invokeSuspend.
     */
    public Throwable throwable;
    /**
     * Final branch selector; invoke passes it on unchanged, so id 1 and id 5 both end in the
     * posting branch.
     */
    public final int id;
    public final MapPlaceRepository $this_withErrorNotification;

    public ErrorNotifyingLambda(MapPlaceRepository mapPlaceRepository, Continuation continuation, int n) {
        this.id = n;
        this.$this_withErrorNotification = mapPlaceRepository;
        super(3, continuation);
    }

    /**
     * The second argument must be a Throwable and the third a Continuation, or the casts fail; the
     * first is unused, and each call runs on its own new instance.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int id = this.id;
        Throwable throwable = (Throwable) object2;
        Continuation continuation = (Continuation) object3;
        switch (id) {
            case 0: {
                ErrorNotifyingLambda errorNotifyingLambda = new ErrorNotifyingLambda(this.$this_withErrorNotification, continuation, 0);
                errorNotifyingLambda.throwable = throwable;
                return errorNotifyingLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ErrorNotifyingLambda errorNotifyingLambda = new ErrorNotifyingLambda(this.$this_withErrorNotification, continuation, 1);
                errorNotifyingLambda.throwable = throwable;
                return errorNotifyingLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MapPlaceRepository mapPlaceRepository = this.$this_withErrorNotification;
        switch (this.id) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // With Unit as input this does nothing; a failed Result would be rethrown before
                // any reporting happens.
                ResultKt.throwOnFailure(object);
                Throwable throwable = this.throwable;
                ErrorMapper.handleError(mapPlaceRepository.errorManager, throwable);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                Throwable throwable = this.throwable;
                // The following cast requires the manager to be an ErrorManagerImpl and throws
                // ClassCastException otherwise.
                AppError appError = ErrorMapper.toAppError(mapPlaceRepository.errorManager, throwable);
                ((ErrorManagerImpl) mapPlaceRepository.errorManager).postError(appError);
                return Unit.INSTANCE;
            }
        }
    }
}
