/*
 * Coroutine body that turns a list of map features into card items, with the selected feature
 * placed first. invokeSuspend passes the features through Be.J_2 helpers with a FeatureComparator
 * into a mutable list. It then finds the selected feature by ID, moves it to the front and wraps
 * each feature in a StepItem. Each StepItem also carries the presenter's current location and
 * whether the presenter's map state is a CategoryMapSelector. create copies the presenter, the
 * selected feature and the list into a fresh instance, and invoke runs that copy with Unit.
 */
package app.explore.model;

import com.mapbox.geojson.Feature;
import com.steps.app.steps.v3.ui.model.latLng.LatLng;
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.map.FeatureComparator;
import app.map.FeatureUtils;
import app.state.CursorUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapPinCardsBuilder extends Ge.i_2 implements Function2 {
    public final List features;
    public final Feature selectedFeature;
    public final PinViewModel presenter;

    public MapPinCardsBuilder(Ee.a_2 completion, PinViewModel presenter, Feature selectedFeature, ArrayList features) {
        super(2, completion);
        this.presenter = presenter;
        this.selectedFeature = selectedFeature;
        this.features = features;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 completion) {
        // The list field is cast back to ArrayList because the constructor accepts only that type.
        return new MapPinCardsBuilder(completion, this.presenter, this.selectedFeature, (ArrayList) this.features);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((MapPinCardsBuilder) create((Xe.F_2) obj, (Ee.a_2) completion)).invokeSuspend(Unit.a);
    }

    /**
     * Sorts the features, moves the selected one to the front and maps each to a card item.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Fe.a_2 coroutineSuspended = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(result);
        Iterable features = (Iterable) this.features;
        ArrayList sorted = Be.J_2.W((Collection) Be.J_2.Q(new FeatureComparator(8), features));
        Iterator iterator = sorted.iterator();
        int index = 0;
        Feature selectedFeature;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Assigned before either break, so the variable is always set when it is used after
            // the loop.
            selectedFeature = this.selectedFeature;
            if (!hasNext) {
                index = -1;
                break;
            }
            // Matches by feature ID rather than by object identity. The inserted element is
            // this.selectedFeature, not the matching list element.
            if (FeatureUtils.getFeatureId((Feature) iterator.next()).equals(FeatureUtils.getFeatureId(selectedFeature))) {
                break;
            }
            index++;
        }
        // Removes the match only when one was found, so the selected feature never appears twice.
        // Example: [A, B, C] with B selected gives index 1, then [A, C], then [B, A, C]. With an
        // absent D selected, index stays -1 and the result is [D, A, B, C], one longer than the
        // input.
        if (index >= 0) {
            sorted.remove(index);
        }
        sorted.add(0, selectedFeature);
        int capacity = Be.A_2.m(sorted, 10);
        ArrayList cards = new ArrayList<>(capacity);
        for (Feature feature : (ArrayList<Feature>) sorted) {
            MapPinCard card = FeatureUtils.toMapPinCard(feature);
            PinViewModel presenter = this.presenter;
            // Location and map state are read again for every card, so each card reflects the
            // presenter's state at the moment it is built.
            LatLng latLng = presenter.locationManager.getCurrentLocation();
            CursorUtil mapState = presenter.mapState;
            mapState.getClass();
            boolean isCategorySelected = mapState instanceof CategoryMapSelector;
            cards.add(new StepItem(card, latLng, false, isCategorySelected, false, null, 52));
        }
        return cards;
    }
}
