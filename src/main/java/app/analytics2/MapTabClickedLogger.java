/*
 * Coroutine body that passes its BaseContextReceiver owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_homeScreen_mapTab_clicked" to d_2.l0, then returns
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

public final class MapTabClickedLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final BaseContextReceiver owner;

	/**
	 * Arity 2 matches Function2: invoke takes the scope and the continuation.
	 */
	public MapTabClickedLogger(BaseContextReceiver owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new MapTabClickedLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((MapTabClickedLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// Throws ClassCastException if owner.analyticsClient is not an AnalyticsClient, in which
		// case d_2.l0 is never called.
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_homeScreen_mapTab_clicked");
		return Unit.INSTANCE;
	}
}
