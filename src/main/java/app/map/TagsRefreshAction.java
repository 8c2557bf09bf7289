/*
 * Coroutine body that refreshes a MapViewModel's RatingTagsState. It reads the current state
 * through d() and builds a copy with RatingTagsState.copy, passing map.hasAllTagsPermissions() as
 * the permission argument, or false when stMap is null. It then passes the result to k().
 */
package app.map;

import com.steps.app.steps.v3.ui.model.map.StMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TagsRefreshAction extends SuspendLambda implements Function2 {
    public final MapViewModel viewModel;

    public TagsRefreshAction(MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TagsRefreshAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TagsRefreshAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        androidx.lifecycle.L_2 state = mapViewModel.state;
        RatingTagsState rating = (RatingTagsState) state.d();
        StMap map = mapViewModel.stMap;
        RatingTagsState updated = rating != null ? RatingTagsState.copy(rating, false, null, null, null, map != null && map.hasAllTagsPermissions(), false, false, 111) : null;
        // k runs even when there was no current state, in which case it receives null rather than
        // being skipped.
        state.k(updated);
        return Unit.INSTANCE;
    }
}
