/*
 * Coroutine body that passes its RemoteFlagsTracker owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_ob_locationPermission_denied" to d_2.l0, then returns
 * Unit without suspending.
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

public final class LocationPermissionDeniedLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final RemoteFlagsTracker  owner;

	public LocationPermissionDeniedLogger(RemoteFlagsTracker  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new LocationPermissionDeniedLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Casts both arguments, so a wrong scope or continuation type fails with
		// ClassCastException before create runs.
		return ((LocationPermissionDeniedLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// The owner's analyticsClient must be an AnalyticsClient, or this cast throws
		// ClassCastException and d_2.l0 is never called.
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_ob_locationPermission_denied");
		return Unit.INSTANCE;
	}
}
