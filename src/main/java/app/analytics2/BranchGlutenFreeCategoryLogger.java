/*
 * Coroutine body that, once run, passes the owner's context, the fixed string
 * "app_branch_ob_gluten_free_category_selected" and an empty map to d_2.n0, then completes with
 * Unit without suspending.
 */
package app.analytics2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.MapsKt;

public final class BranchGlutenFreeCategoryLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final RemoteFlagsTracker  owner;

	public BranchGlutenFreeCategoryLogger(RemoteFlagsTracker  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// The value argument is ignored, and each call yields a new instance tied to the same
		// owner, so separate launches share no coroutine state.
		return new BranchGlutenFreeCategoryLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((BranchGlutenFreeCategoryLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if result carries a failure; invoke always passes Unit, so a direct start never
		// throws at this step.
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.n0(this.owner.context, "app_branch_ob_gluten_free_category_selected", MapsKt.emptyMap());
		return Unit.INSTANCE;
	}
}
