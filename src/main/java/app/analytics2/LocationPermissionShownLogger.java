/*
 * Coroutine body that passes its AnalyticsFlusher owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_locationPermissionPopup_showed" to d_2.l0, then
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

public final class LocationPermissionShownLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	/**
	 * Copied into every instance made by create; only its analyticsClient field is read, and only
	 * when the body runs.
	 */
	public final AnalyticsFlusher  owner;

	public LocationPermissionShownLogger(AnalyticsFlusher  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new LocationPermissionShownLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Builds a new instance through create and runs its body straight away with Unit as the
		// incoming result.
		return ((LocationPermissionShownLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_locationPermissionPopup_showed");
		return Unit.INSTANCE;
	}
}
