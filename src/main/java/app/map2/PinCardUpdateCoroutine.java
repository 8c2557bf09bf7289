/*
 * Shows a search result on the map as the selected pin. It works out a position for the result,
 * builds a search feature from it, and then updates the MapViewModel in a fixed order. The order
 * is: a select-feature navigation event, the selected pin card, the selected feature, and a
 * results list holding one item. The search must not be null, because it is read at the end
 * whatever the other sources hold.
 */
package app.map2;

import app.explore.model.SearchDataWrapper;
import app.explore.model.StepItem;

import app.map3.SearchFeatureMapper;

import com.mapbox.geojson.Feature;
import com.steps.app.steps.v3.ui.model.latLng.LatLng;
import com.steps.app.steps.v3.ui.model.mapPinCard.CardData;
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard;
import com.steps.app.steps.v3.ui.model.search.AreaInfo;
import com.steps.app.steps.v3.ui.model.search.Coordinate;
import com.steps.app.steps.v3.ui.model.search.Search;

import collections.CollectionBuilderKt;

import coroutines.SuspendLambda;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import util.lazy.ResultKt;

import async.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinCardUpdateCoroutine extends SuspendLambda implements Function2 {
    public final AreaInfo $areaInfo;
    public final MapPinCard $card;
    public final Search $search;
    public final MapViewModel this$0;

    public PinCardUpdateCoroutine(MapViewModel mapViewModel, MapPinCard mapPinCard, AreaInfo areaInfo, Search search, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = mapViewModel;
        this.$card = mapPinCard;
        this.$areaInfo = areaInfo;
        this.$search = search;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PinCardUpdateCoroutine(this.this$0, this.$card, this.$areaInfo, this.$search, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PinCardUpdateCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapViewModel mapViewModel = this.this$0;
        // Read first; the single result item carries this current location.
        LatLng latLng = mapViewModel.locationManager.getCurrentLocation();
        double lng = 0.0d;
        AreaInfo areaInfo = this.$areaInfo;
        Search search = this.$search;
        MapPinCard mapPinCard = this.$card;
        // latitude: pin card first, then area coordinates, then the search result
        CardData cardData;
        Double cardLat;
        double lat;
        // A source counts only if every link is present, so a card with card data but a null
        // latitude falls through to the area coordinates.
        if (mapPinCard == null || (cardData = mapPinCard.getCardData()) == null || (cardLat = cardData.getLat()) == null) {
            Coordinate coordinates;
            if (areaInfo != null && (coordinates = areaInfo.getCoordinates()) != null) {
                lat = coordinates.getLat();
            } else {
                cardLat = search.getLat();
                if (cardLat == null) {
                    // With no source at all, the latitude is 0.0; for example, no card, no area
                    // info and a null search latitude give 0.0.
                    lat = 0.0d;
                } else {
                    lat = cardLat;
                }
            }
        } else {
            lat = cardLat;
        }
        // longitude: same order of sources
        CardData cardData2;
        Double cardLng;
        if (mapPinCard != null && (cardData2 = mapPinCard.getCardData()) != null && (cardLng = cardData2.getLng()) != null) {
            lng = cardLng;
        } else {
            Coordinate coordinates;
            if (areaInfo != null && (coordinates = areaInfo.getCoordinates()) != null) {
                lng = coordinates.getLon();
            } else {
                // Longitude keeps its initial 0.0 when no source has one. A null card, null area,
                // search latitude 51.5 and null longitude give the position (51.5, 0.0).
                Double searchLng = search.getLng();
                if (searchLng != null) {
                    lng = searchLng;
                }
            }
        }
        // The feature is built with the card as passed in, which may still be null here; the
        // fallback card from the search is made only afterwards.
        Feature featureBuildSearchFeature = SearchFeatureMapper.buildSearchFeature(search, new Double(lat), new Double(lng), mapPinCard);
        if (mapPinCard == null) {
            mapPinCard = search.toPinCard();
        }
        // The event and the selected-feature wrapper share this one feature object.
        SelectFeatureEvent selectFeatureEvent = new SelectFeatureEvent(new ClickableFeature(featureBuildSearchFeature, false, 14));
        mapViewModel.navigationEvents.setValue(selectFeatureEvent);
        mapViewModel.selectPinCard(mapPinCard, false);
        SearchDataWrapper searchDataWrapper = new SearchDataWrapper(featureBuildSearchFeature, true);
        mapViewModel.selectedFeatureLiveData.setValue(searchDataWrapper);
        // The results list holds only this card, flagged by whether the search belongs to the
        // current map id, and the wrapper's own flag is false.
        mapViewModel.searchResultsLiveData.setValue(new StepListWrapper(CollectionBuilderKt.v3_listOf(new StepItem(mapPinCard, latLng, false, false, search.isPartOfTheMap(mapViewModel.getCurrentMapId()), mapViewModel.getCurrentMapId(), 12)), false));
        return Unit.INSTANCE;
    }
}
