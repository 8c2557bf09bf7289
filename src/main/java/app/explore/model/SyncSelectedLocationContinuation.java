/*
 * Holds the state of MapViewModel.syncSelectedLocation between resumptions. On resumption it
 * re-enters that method with false and 0.0 as fixed arguments and this object as the continuation.
 */
package app.explore.model;

public final class SyncSelectedLocationContinuation extends Ge.c_2 {
    public final MapViewModel viewModel;
    public Object result;
    public MapViewModel savedViewModel;
    public int label;

    public SyncSelectedLocationContinuation(MapViewModel mapViewModel, Ee.a_2 continuation2) {
        super(continuation2);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.syncSelectedLocation(this.viewModel, false, 0.0d, this);
    }
}
