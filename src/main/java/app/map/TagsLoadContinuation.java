/*
 * Resumption frame for MapViewModel.loadTags: invokeSuspend stores the resume value in result,
 * sets the top bit of label with Integer.MIN_VALUE, and calls loadTags again with owner and this
 * frame.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TagsLoadContinuation extends ContinuationImpl {
    public final MapViewModel owner;
    public Object result;
    public int label;

    public TagsLoadContinuation(MapViewModel mapViewModel, Continuation continuation) {
        super(continuation);
        this.owner = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.loadTags(this.owner, this);
    }
}
