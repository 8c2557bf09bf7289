/*
 * Coroutine body that scans the view model's tagItems for the first tag whose model isEmptyTag. It
 * swaps in, at the same index, a TitleItem built by Tag.of from EditableTag.copy of that model,
 * with a fixed string resource id. A list without empty tags is left as it was. Nothing but Unit
 * is returned, so the outcome is visible only through the view model's tagItems.
 */
package app.tags;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkFirstStaleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditCategoryViewModel viewModel;

    public MarkFirstStaleCoroutine(EditCategoryViewModel tagsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tagsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MarkFirstStaleCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MarkFirstStaleCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EditCategoryViewModel tagsViewModel = this.viewModel;
        Iterator it = tagsViewModel.tagItems.iterator();
        int i = 0;
        // Index of the first empty tag, or -1 when there is none
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((Tag) it.next()).model.isEmptyTag()) {
                break;
            }
            // Advanced once per non-matching element, so it holds the match's index when the loop
            // breaks.
            i++;
        }
        // With [empty, filled], i is 0 and the first element is replaced. With [filled, filled], i
        // is -1 and nothing happens.
        if (i > -1) {
            ArrayList tagItems = tagsViewModel.tagItems;
            Tag tag = (Tag) tagItems.get(i);
            TitleItem titleItem = Tag.of(EditableTag.copy(tag.model));
            titleItem.stringResId = tag.label;
            titleItem.stringResId = new Integer(2131886385);
            // Replacement by index leaves every other element and the list length unchanged.
            tagItems.set(i, titleItem);
        }
        return Unit.INSTANCE;
    }
}
