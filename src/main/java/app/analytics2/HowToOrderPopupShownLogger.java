/*
 * Coroutine body that passes its DefaultAnalyticsTracker owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_howToOrderPopup" to d_2.l0, then returns Unit without
 * suspending.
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

public final class HowToOrderPopupShownLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	/**
	 * Shared by every instance made through create; its analyticsClient is read only when the body
	 * runs.
	 */
	public final DefaultAnalyticsTracker  owner;

	public HowToOrderPopupShownLogger(DefaultAnalyticsTracker  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new HowToOrderPopupShownLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((HowToOrderPopupShownLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// If owner.analyticsClient is not an AnalyticsClient, the cast throws ClassCastException
		// and nothing is passed on.
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_howToOrderPopup");
		return Unit.INSTANCE;
	}
}
