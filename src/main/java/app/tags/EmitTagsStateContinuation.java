/*
 * Continuation for the view model's suspending emitTagsState. Between suspensions it keeps the
 * view model, an item list, the last result and the step label. On resume it calls emitTagsState
 * again with itself.
 */
package app.tags;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitTagsStateContinuation extends ContinuationImpl {
    public int label;
    public final EditCategoryViewModel owner;
    public Object result;
    public EditCategoryViewModel viewModel;
    public List items;

    public EmitTagsStateContinuation(EditCategoryViewModel tagsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = tagsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed so it reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back lets emitTagsState read label and its saved fields
        // instead of starting over.
        return this.owner.emitTagsState(this);
    }
}
