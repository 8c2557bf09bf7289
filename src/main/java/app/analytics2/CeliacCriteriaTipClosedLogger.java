/*
 * Coroutine body that passes the analyticsClient of its DefaultAnalyticsTracker owner, cast to
 * AnalyticsClient, and the fixed string "app_gfeOnboarding_celiacSafetyCriteriaTip_closed" to
 * d_2.l0, then returns Unit without suspending.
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

public final class CeliacCriteriaTipClosedLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final DefaultAnalyticsTracker  owner;

	/**
	 * Arity 2 matches Function2, whose invoke takes a scope and a continuation.
	 */
	public CeliacCriteriaTipClosedLogger(DefaultAnalyticsTracker  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new CeliacCriteriaTipClosedLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((CeliacCriteriaTipClosedLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown before the call is made; since invoke passes Unit, a direct
		// start never takes that path.
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_gfeOnboarding_celiacSafetyCriteriaTip_closed");
		return Unit.INSTANCE;
	}
}
