/*
 * Coroutine body that hands the owner's analyticsClient, cast to AnalyticsClient, the fixed string
 * "app_branch_init" and the captured JSON payload to d_2.m0, then returns Unit without suspending.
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
import org.json.JSONObject;

public final class BranchInitLogger extends SuspendLambda implements Function2<Object, Object, Object> {

	public final RemoteFlagsTracker  owner;

	/**
	 * Captured at construction and passed on as is on every run; create gives the same reference
	 * to each new instance.
	 */
	public final JSONObject  payload;

	public BranchInitLogger(RemoteFlagsTracker  owner, JSONObject  payload, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new BranchInitLogger(owner, payload, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Casts scope to CoroutineScope and continuation to Continuation, so arguments of any
		// other type fail with ClassCastException before the body runs.
		return ((BranchInitLogger) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		com.bumptech.glide.d_2.m0((AnalyticsClient) this.owner.analyticsClient, "app_branch_init", payload);
		return Unit.INSTANCE;
	}
}
