/*
 * Coroutine body that passes its AnalyticsFlusher owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_locationPermissionPopup_goToSettings" to d_2.l0, then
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

public final class LocationPermissionGoToSettingsLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final AnalyticsFlusher  owner;

	/**
	 * Arity 2 matches Function2, whose invoke takes a scope and a continuation, the same pair
	 * create receives.
	 */
	public LocationPermissionGoToSettingsLogger(AnalyticsFlusher  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new LocationPermissionGoToSettingsLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((LocationPermissionGoToSettingsLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown here, before the cast; a start through invoke always
		// supplies Unit, so it never fails.
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_locationPermissionPopup_goToSettings");
		return Unit.INSTANCE;
	}
}
