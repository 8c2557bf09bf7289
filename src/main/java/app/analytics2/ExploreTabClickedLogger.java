/*
 * Coroutine body that passes its BaseContextReceiver owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_homeScreen_exploreTab_clicked" to d_2.l0, then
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

public final class ExploreTabClickedLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	/**
	 * Its analyticsClient is read only when invokeSuspend runs, not when this instance is built.
	 */
	public final BaseContextReceiver owner;

	public ExploreTabClickedLogger(BaseContextReceiver owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new ExploreTabClickedLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Builds a new instance through create and runs its body at once with Unit as the incoming
		// result.
		return ((ExploreTabClickedLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_homeScreen_exploreTab_clicked");
		return Unit.INSTANCE;
	}
}
