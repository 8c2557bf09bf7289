/*
 * Continuation for the view model's suspending saveTags. Between suspensions it keeps an iterator,
 * the view model, the last result and the step label, so an iteration can resume at the element
 * where it paused.
 */
package app.tags;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveTagsContinuation extends ContinuationImpl {
    public int label;
    public Iterator iterator;
    public final EditCategoryViewModel owner;
    public Object result;
    public EditCategoryViewModel viewModel;

    public SaveTagsContinuation(EditCategoryViewModel tagsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = tagsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed so it reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveTags with null as the first argument and this continuation as the second.
        return this.owner.saveTags(null, this);
    }
}
