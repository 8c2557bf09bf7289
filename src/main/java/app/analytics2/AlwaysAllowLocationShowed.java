/*
 * A coroutine body, in the form Kotlin's suspend lambdas take, that hands one fixed event name and
 * the owner's analytics client to d_2.l0 when it runs. create makes a copy bound to a new
 * continuation, invoke builds that copy and starts it, and invokeSuspend does the single step.
 */
package app.analytics2;

import analytics.AnalyticsClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Records that the always-allow (background) location popup showed, like
 * LocationPermissionShownLogger does for the foreground one.
 */
public final class AlwaysAllowLocationShowed extends SuspendLambda implements Function2<Object, Object, Object> {

	public final AnalyticsFlusher owner;

	public AlwaysAllowLocationShowed(AnalyticsFlusher owner, Continuation continuation) {
		// The arity of 2 matches Function2: a scope and a continuation.
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new AlwaysAllowLocationShowed(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Each call runs a fresh copy made by create, so one instance can be started more than
		// once.
		return ((AlwaysAllowLocationShowed) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// This rethrows if the coroutine resumed with a failure, before d_2.l0 is reached.
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_alwaysAllowLocationPopup_showed");
		return Unit.INSTANCE;
	}
}
