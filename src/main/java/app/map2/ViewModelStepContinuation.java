/*
 * Continuation for MapViewModel.checkRatingPopup. It saves the resumed value in result, sets the
 * top bit of label, and calls the static method again with the view model and itself.
 */
package app.map2;

import coroutines.ContinuationImpl;

import continuation.Continuation2;

public final class ViewModelStepContinuation extends ContinuationImpl {
    public final MapViewModel this$0;
    public int label;
    public Object result;

    public ViewModelStepContinuation(MapViewModel mapViewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.checkRatingPopup(this.this$0, this);
    }
}
