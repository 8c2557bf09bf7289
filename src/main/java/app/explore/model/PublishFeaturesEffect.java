/*
 * Suspending block that publishes a feature list to the view model's cardsLiveData, wrapped in a
 * StepListWrapper. The list is stored as given. create casts it back to ArrayList, and the
 * constructor's parameter type already guarantees that cast succeeds.
 */
package app.explore.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class PublishFeaturesEffect extends Ge.i_2 implements Function2 {
    public final List features;
    public final MapViewModel viewModel;

    public PublishFeaturesEffect(MapViewModel mapViewModel, ArrayList arrayList, Ee.a_2 continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.features = arrayList;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation2) {
        return new PublishFeaturesEffect(this.viewModel, (ArrayList) this.features, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishFeaturesEffect) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        // features goes through CollectionsKt.toList before wrapping. The wrapper flag is always false.
        this.viewModel.cardsLiveData.k(new StepListWrapper(CollectionsKt.toList((Iterable) this.features), false));
        return Unit.INSTANCE;
    }
}
