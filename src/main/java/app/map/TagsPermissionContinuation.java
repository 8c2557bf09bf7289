/*
 * Resumption frame for MapViewModel.loadTagsPermission: invokeSuspend keeps the resume value in
 * result, ORs Integer.MIN_VALUE into label, and calls loadTagsPermission again with owner and this
 * frame.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TagsPermissionContinuation extends ContinuationImpl {
    public MapViewModel viewModel;
    public final MapViewModel owner;
    public Object result;
    public int label;

    public TagsPermissionContinuation(MapViewModel mapViewModel, Continuation continuation) {
        super(continuation);
        this.owner = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.loadTagsPermission(this.owner, this);
    }
}
