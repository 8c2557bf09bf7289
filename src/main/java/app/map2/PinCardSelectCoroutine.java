/*
 * Coroutine body run when a pin card is picked. It reports the tap to the MapViewModel, selects
 * the card with the flag true, and then publishes the card's feature as the selected feature.
 * create and invoke build a fresh instance holding the same card and view model and run it with
 * Unit.
 */
package app.map2;

import app.explore.model.SearchDataWrapper;

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard;

import coroutines.SuspendLambda;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import util.lazy.ResultKt;

import async.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinCardSelectCoroutine extends SuspendLambda implements Function2 {
    public final MapPinCard $pinCard;
    public final MapViewModel this$0;

    public PinCardSelectCoroutine(Continuation2 continuation, MapPinCard mapPinCard, MapViewModel mapViewModel) {
        super(2, continuation);
        this.this$0 = mapViewModel;
        this.$pinCard = mapPinCard;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PinCardSelectCoroutine(continuation, this.$pinCard, this.this$0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PinCardSelectCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapViewModel mapViewModel = this.this$0;
        MapPinCard mapPinCard = this.$pinCard;
        // The tap is reported before the card is selected. The selected-feature value is set last,
        // after both view model calls have returned.
        mapViewModel.onPinTapped(mapPinCard);
        mapViewModel.selectPinCard(mapPinCard, true);
        // The feature comes from the card's own toFeature and is wrapped with the flag true.
        SearchDataWrapper searchDataWrapper = new SearchDataWrapper(mapPinCard.toFeature(), true);
        mapViewModel.selectedFeatureLiveData.setValue(searchDataWrapper);
        return Unit.INSTANCE;
    }
}
