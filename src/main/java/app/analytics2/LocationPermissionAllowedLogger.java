/*
 * Coroutine body that passes its RemoteFlagsTracker owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_ob_locationPermission_allowed" to d_2.l0, then
 * returns Unit without suspending.
 */
package app.analytics2;

import analytics.AnalyticsClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LocationPermissionAllowedLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final RemoteFlagsTracker  owner;

	public LocationPermissionAllowedLogger(RemoteFlagsTracker  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// The value argument is unused; each call returns a new instance with the same owner, so
		// launches never share coroutine state.
		return new LocationPermissionAllowedLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((LocationPermissionAllowedLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed result; invoke always passes Unit, so a direct start gets past this
		// step.
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_ob_locationPermission_allowed");
		return Unit.INSTANCE;
	}
}
