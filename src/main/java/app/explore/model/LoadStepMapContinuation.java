/*
 * Holds the state of MapViewModel.loadStepMap between resumptions: the label, the saved state and
 * the last result.
 */
package app.explore.model;

public final class LoadStepMapContinuation extends Ge.c_2 {
    public Object savedState;
    public int label;
    public final MapViewModel viewModel;
    public Object result;

    public LoadStepMapContinuation(MapViewModel mapViewModel, Ee.a_2 continuation2) {
        super(continuation2);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is ORed in, which leaves the lower bits of label intact for loadStepMap.
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.loadStepMap(this.viewModel, this);
    }
}
