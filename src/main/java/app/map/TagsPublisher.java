/*
 * Coroutine body that publishes a snapshot of the view model's selectedTags by passing
 * CollectionsKt.toList of it to setValue on getEvents(), then returns Unit without suspending.
 */
package app.map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

public final class TagsPublisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TagsRatingViewModel viewModel;

    public TagsPublisher(TagsRatingViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TagsPublisher(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TagsPublisher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TagsRatingViewModel mapViewModel = this.viewModel;
        // The toList copy means later edits to selectedTags, such as the clear and addAll in
        // TagsMerger, do not change the value already published.
        mapViewModel.getEvents().setValue(CollectionsKt.toList(mapViewModel.selectedTags));
        return Unit.INSTANCE;
    }
}
