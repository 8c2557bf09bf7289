/*
 * Continuation for MapViewModel.updateSelectedPins. It stores the resumed value in result, sets
 * the top bit of label, and calls that method again with itself. The L$ fields and label hold
 * state across suspension.
 */
package app.map2;

import coroutines.ContinuationImpl;

import continuation.Continuation2;

import java.util.ArrayList;

public final class FeatureSearchContinuation extends ContinuationImpl {
    public MapViewModel L$0;
    public Object L$1;
    public ArrayList L$2;
    public final MapViewModel owner;
    public int label;
    public Object result;

    public FeatureSearchContinuation(MapViewModel mapViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateSelectedPins(null, this);
    }
}
