/*
 * Coroutine body that returns a new list of the view model's tags whose model reports
 * isNotEmptyTag, in their original order. The source tagItems list is not modified.
 */
package app.tags;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FilterSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditCategoryViewModel viewModel;

    public FilterSelectedCoroutine(EditCategoryViewModel tagsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tagsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FilterSelectedCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FilterSelectedCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList tagItems = this.viewModel.tagItems;
        ArrayList selectedTags = new ArrayList();
        // Every element is cast to Tag, and an empty tagItems gives an empty result.
        for (Object item : tagItems) {
            if (((Tag) item).getModel().isNotEmptyTag()) {
                selectedTags.add(item);
            }
        }
        // The result holds the same Tag objects as tagItems, not copies, so changes to a returned
        // tag also show in the source list.
        return selectedTags;
    }
}
