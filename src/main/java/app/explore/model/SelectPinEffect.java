/*
 * Suspending block that selects a pin card: it calls the view model's selectCard, then posts the
 * card, converted to a Feature, to selectedCardLiveData. The constructor takes the continuation
 * first, unlike most effects here, and create keeps that order.
 */
package app.explore.model;

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectPinEffect extends Ge.i_2 implements Function2 {
    public final MapPinCard card;
    public final MapViewModel viewModel;

    public SelectPinEffect(Ee.a_2 continuation2, MapViewModel mapViewModel, MapPinCard mapPinCard) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.card = mapPinCard;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new SelectPinEffect(continuation2, this.viewModel, this.card);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectPinEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        MapViewModel mapViewModel = this.viewModel;
        MapPinCard mapPinCard = this.card;
        // selectCard runs first, with true. The update that follows posts mapPinCard.toFeature()
        // with the wrapper flag false, which is the same shape SelectFeatureEffect posts.
        mapViewModel.selectCard(mapPinCard, true);
        SearchDataWrapper searchDataWrapper = new SearchDataWrapper(mapPinCard.toFeature(), false);
        mapViewModel.selectedCardLiveData.k(searchDataWrapper);
        return Unit.INSTANCE;
    }
}
