/*
 * Coroutine body that passes the analyticsClient of its DefaultAnalyticsTracker owner, cast to
 * AnalyticsClient, and the fixed string "app_celiac_safety_element_expanded" to d_2.l0, then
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

public final class CeliacSafetyElementExpandedLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final DefaultAnalyticsTracker  owner;

	public CeliacSafetyElementExpandedLogger(DefaultAnalyticsTracker  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Ignores value and builds a fresh instance with the same owner, so every launch starts
		// from new coroutine state.
		return new CeliacSafetyElementExpandedLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((CeliacSafetyElementExpandedLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// The cast assumes owner.analyticsClient is an AnalyticsClient; any other type throws
		// ClassCastException, and d_2.l0 is then never reached.
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_celiac_safety_element_expanded");
		return Unit.INSTANCE;
	}
}
