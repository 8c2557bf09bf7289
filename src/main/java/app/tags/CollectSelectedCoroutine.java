/*
 * Coroutine body that returns the model names of the view model's tags whose model reports
 * isNotEmptyTag, keeping list order. It works in two passes: first it filters tagItems into a new
 * list, then it maps each kept Tag to getModel().getName(). An empty or all-empty tag list yields
 * an empty result.
 */
package app.tags;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CollectSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditCategoryViewModel viewModel;

    public CollectSelectedCoroutine(EditCategoryViewModel tagsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tagsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectSelectedCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CollectSelectedCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The view model's tagItems is read in place; only the filtered and mapped results are new
        // lists.
        ArrayList tagItems = this.viewModel.tagItems;
        ArrayList selectedTags = new ArrayList();
        for (Object item : tagItems) {
            Tag tag = (Tag) item;
            if (tag.getModel().isNotEmptyTag()) {
                selectedTags.add(item);
            }
        }
        // Capacity equals the filtered count (collectionSizeOrDefault uses 10 only for
        // non-collections). For example, 3 selected tags give capacity 3, so adding the names
        // never resizes.
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedTags, 10));
        Iterator it = selectedTags.iterator();
        while (it.hasNext()) {
            // Each name sits at the same index as its tag in the filtered list, and duplicate
            // names are kept.
            names.add(((Tag) it.next()).getModel().getName());
        }
        return names;
    }
}
