/*
 * Coroutine body that passes its MapAnalyticsTracker owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_gfeOnboarding_exploreTip_closed" to d_2.l0, then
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

public final class GfeExploreTipClosedLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MapAnalyticsTracker  owner;

	public GfeExploreTipClosedLogger(MapAnalyticsTracker  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Ignores value; each launch gets a new instance bound to the same owner, so no coroutine
		// state carries over between runs.
		return new GfeExploreTipClosedLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((GfeExploreTipClosedLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if result holds a failure; a start through invoke always supplies Unit.
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_gfeOnboarding_exploreTip_closed");
		return Unit.INSTANCE;
	}
}
