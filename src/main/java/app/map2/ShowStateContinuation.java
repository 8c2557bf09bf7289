/*
 * Continuation for MapViewModel.loadSubscriptionState. It saves the resumed value in result, sets
 * the top bit of label, and calls the method again with two nulls and itself. The typed L$ fields
 * hold the map, flag and state across suspension.
 */
package app.map2;

import com.steps.app.steps.v3.ui.model.map.StMap;

import coroutines.ContinuationImpl;

import continuation.Continuation2;

public final class ShowStateContinuation extends ContinuationImpl {
    public MapViewModel L$0;
    public StMap L$1;
    public Boolean L$2;
    public SubscriptionState L$3;
    public final MapViewModel owner;
    public int label;
    public Object result;

    public ShowStateContinuation(MapViewModel mapViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSubscriptionState(null, null, this);
    }
}
