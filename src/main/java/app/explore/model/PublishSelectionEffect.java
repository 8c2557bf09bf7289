/*
 * Suspending block that publishes a selection list to the view model's selectedLocationLiveData,
 * wrapped in an ExploreSliderInfoWrapper. create rebuilds the block with the same list for each
 * continuation.
 */
package app.explore.model;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.explore.slider.ExploreSliderInfoWrapper;

public final class PublishSelectionEffect extends Ge.i_2 implements Function2 {

    public final List selection;
    public final MapViewModel viewModel;

    public PublishSelectionEffect(MapViewModel mapViewModel, List list, Ee.a_2 continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.selection = list;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new PublishSelectionEffect(this.viewModel, this.selection, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishSelectionEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        // The wrapper's second argument is fixed at false here. PublishSliderEffect instead copies
        // an existing wrapper with a flag the caller chooses, and both effects write the same live
        // data.
        this.viewModel.selectedLocationLiveData.k(new ExploreSliderInfoWrapper(this.selection, false));
        return Unit.INSTANCE;
    }
}
