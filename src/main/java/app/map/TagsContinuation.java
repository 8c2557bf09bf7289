/*
 * Resumption frame for MapViewModel.updateTags: invokeSuspend saves its argument in result, sets
 * the top bit of label, and re-enters updateTags with owner, a null argument and this frame.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TagsContinuation extends ContinuationImpl {
    public MapViewModel viewModel;
    public final MapViewModel owner;
    public Object result;
    public int label;

    public TagsContinuation(MapViewModel mapViewModel, Continuation continuation) {
        super(continuation);
        this.owner = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.updateTags(this.owner, null, this);
    }
}
