/*
 * Continuation for MapViewModel.updatePinCardState. It saves the resumed value in result, sets the
 * top bit of label, and calls the static method again with the owner, two nulls and itself. The
 * Z$, I$ and L$ fields hold values across suspension.
 */
package app.map2;

import coroutines.ContinuationImpl;

import continuation.Continuation2;

public final class LoadContinuation extends ContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public MapViewModel L$0;
    public Object L$1;
    public Object L$2;
    public final MapViewModel owner;
    public int label;
    public Object result;

    public LoadContinuation(MapViewModel mapViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.updatePinCardState(this.owner, null, null, this);
    }
}
