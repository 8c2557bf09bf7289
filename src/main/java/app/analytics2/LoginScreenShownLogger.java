/*
 * Coroutine body that passes its RemoteFlagsTracker owner's analyticsClient, cast to
 * AnalyticsClient, and the fixed string "app_ob_loginScreen_showed" to d_2.l0, then returns Unit
 * without suspending.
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

public final class LoginScreenShownLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final RemoteFlagsTracker  owner;

	public LoginScreenShownLogger(RemoteFlagsTracker  owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// The value argument is unused; a fresh instance per launch keeps the coroutine state of
		// separate runs apart.
		return new LoginScreenShownLogger(owner, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((LoginScreenShownLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if result carries a failure; invoke passes Unit, so a direct start never fails
		// here.
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.l0((AnalyticsClient) this.owner.analyticsClient, "app_ob_loginScreen_showed");
		return Unit.INSTANCE;
	}
}
