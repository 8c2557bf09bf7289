/*
 * Suspending block that republishes an existing slider wrapper with a chosen flag to the view
 * model's selectedLocationLiveData. The wrapper and the flag are captured at construction and
 * carried into every copy that create makes.
 */
package app.explore.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.explore.slider.ExploreSliderInfoWrapper;

public final class PublishSliderEffect extends Ge.i_2 implements Function2 {
    public final ExploreSliderInfoWrapper pinSelection;
    public final MapViewModel viewModel;
    public final boolean visible;

    public PublishSliderEffect(MapViewModel mapViewModel, ExploreSliderInfoWrapper exploreSliderInfoWrapper, boolean z, Ee.a_2 continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.pinSelection = exploreSliderInfoWrapper;
        this.visible = z;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new PublishSliderEffect(this.viewModel, this.pinSelection, this.visible, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishSliderEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        // The live data receives the result of ExploreSliderInfoWrapper.copy, not pinSelection
        // itself, so the stored wrapper is never posted directly.
        this.viewModel.selectedLocationLiveData.k(ExploreSliderInfoWrapper.copy(this.pinSelection, this.visible));
        return Unit.INSTANCE;
    }
}
