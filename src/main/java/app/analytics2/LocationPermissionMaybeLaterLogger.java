/*
 * Coroutine body that passes its AnalyticsFlusher owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_locationPermissionPopup_maybeLater" to d_2.l0, then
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

public final class LocationPermissionMaybeLaterLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final AnalyticsFlusher  owner;

	public LocationPermissionMaybeLaterLogger(AnalyticsFlusher  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Ignores value and gives each launch a new instance bound to the same owner, so no state
		// carries over between runs.
		return new LocationPermissionMaybeLaterLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((LocationPermissionMaybeLaterLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// A ClassCastException follows if owner.analyticsClient is not an AnalyticsClient; the
		// string itself is passed unchanged.
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_locationPermissionPopup_maybeLater");
		return Unit.INSTANCE;
	}
}
