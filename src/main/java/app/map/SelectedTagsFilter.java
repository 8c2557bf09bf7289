/*
 * Coroutine body that snapshots the view model's selectedTags as a read-only list of only those
 * JourneyTag items whose isSelected() is true, in their original order. It works in two passes, a
 * type filter and then a selection filter, and never suspends.
 */
package app.map;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectedTagsFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TagsRatingViewModel viewModel;

    public SelectedTagsFilter(TagsRatingViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectedTagsFilter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectedTagsFilter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The live list is iterated directly, and ArrayList iteration throws
        // ConcurrentModificationException if the list is structurally changed during the loop.
        ArrayList selectedTags = this.viewModel.selectedTags;
        ArrayList destination = new ArrayList();
        for (Object item : selectedTags) {
            if (item instanceof JourneyTag) {
                destination.add(item);
            }
        }
        ArrayList destination2 = new ArrayList();
        for (Object obj2 : destination) {
            if (((JourneyTag) obj2).isSelected()) {
                destination2.add(obj2);
            }
        }
        // toList makes a separate list, so later changes to selectedTags do not alter the result;
        // an empty or unselected input gives an empty list.
        return CollectionsKt.toList(destination2);
    }
}
