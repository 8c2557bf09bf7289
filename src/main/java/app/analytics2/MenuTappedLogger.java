/*
 * Coroutine body that passes its EventTracker owner's analyticsClient, cast to AnalyticsClient,
 * and the fixed string "app_homeScreen_menu_tapped" to d_2.l0, then returns Unit without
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

public final class MenuTappedLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	/**
	 * Shared with every instance made through create; its analyticsClient is read at run time.
	 */
	public final EventTracker  owner;

	public MenuTappedLogger(EventTracker  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new MenuTappedLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Makes a fresh instance through create and runs its body immediately with Unit.
		return ((MenuTappedLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_homeScreen_menu_tapped");
		return Unit.INSTANCE;
	}
}
