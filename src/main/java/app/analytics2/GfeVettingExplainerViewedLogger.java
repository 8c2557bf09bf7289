/*
 * Coroutine body that passes its DefaultAnalyticsTracker owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_gfeOnboarding_vettingExplaner_viewed" to d_2.l0, then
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

public final class GfeVettingExplainerViewedLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final DefaultAnalyticsTracker  owner;

	public GfeVettingExplainerViewedLogger(DefaultAnalyticsTracker  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new GfeVettingExplainerViewedLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Creates a fresh instance for the given scope and continuation and runs its body straight
		// away with Unit.
		return ((GfeVettingExplainerViewedLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// The string is passed exactly as written, so any event name matched elsewhere must use
		// this same spelling.
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_gfeOnboarding_vettingExplaner_viewed");
		return Unit.INSTANCE;
	}
}
