/*
 * Coroutine body that makes one CursorUtil.update(owner, false) call and contains no suspension
 * point. create builds a fresh instance holding the same owner and the given continuation. invoke
 * runs that instance's invokeSuspend with Unit and then returns Unit itself.
 */
package app.place;

import app.util.CursorUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StepRefreshCoroutine extends SuspendLambda implements Function2 {
        public final HelpWhenOrderingFragment owner;

        public StepRefreshCoroutine(HelpWhenOrderingFragment helpWhenOrderingFragment, Continuation continuation) {
                super(2, continuation);
                this.owner = helpWhenOrderingFragment;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
                // Each launch gets its own instance, while the owner fragment is shared.
                StepRefreshCoroutine stepRefreshCoroutine = new StepRefreshCoroutine(this.owner, continuation);
                return stepRefreshCoroutine;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                StepRefreshCoroutine stepRefreshCoroutine = (StepRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend finishes without suspending, so returning Unit here matches its
                // result.
                stepRefreshCoroutine.invokeSuspend(unit);
                return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown here, before the update can run.
                ResultKt.throwOnFailure(obj);
                // The owner fragment is passed along with false.
                CursorUtil.update(this.owner, false);
                return Unit.INSTANCE;
        }
}
