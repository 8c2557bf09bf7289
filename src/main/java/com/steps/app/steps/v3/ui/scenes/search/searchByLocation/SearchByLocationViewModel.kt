/*
 * Resolves location searches for a map or general search screen. Typed address text becomes
 * suggestions, and a chosen result or place id becomes coordinates on latLngSubject. A pin card
 * fetch publishes to cardLiveData. Every request reads searchState, which callers set, for the map
 * id, centre, bounds and radius, and a non-empty map id switches the source and search type. Each
 * kind of request disposes its own previous Disposable before subscribing, so only the latest one
 * per kind stays live, and errors go to errorLiveData except for card fetches.
 */
package com.steps.app.steps.v3.ui.scenes.search.searchByLocation

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.domain.model.search.Search
import hp.RxSchedulers
import ip.EventLiveData
import io.reactivex.rxjava3.disposables.Disposable
import lk.MapPlacesRepository
import lk.SearchRepository
import mk.BaseViewModel
import qn.SearchState
import java.util.concurrent.TimeUnit

class SearchByLocationViewModel(
    val searchRepository: SearchRepository,
    val mapPlacesRepository: MapPlacesRepository
) : BaseViewModel(0) {

    /**
     * A null value is handled as a general search with no location, bounds or radius.
     */
    var searchState: SearchState? = null
    var currentLocation: Location? = null
    var searchDisposable: Disposable? = null
    /**
     * Shared by searchPlaces and the location-by-id branch of onSearchSelected, so a request from
     * either one cancels the other.
     */
    var placesSearchDisposable: Disposable? = null
    var cardDisposable: Disposable? = null
    val latLngSubject = EventLiveData<LatLng>()
    val cardLiveData = MutableLiveData<MapPinCard>()
    val suggestionsLiveData = MutableLiveData<List<Search>>()
    val errorLiveData = MutableLiveData<Throwable>()
    val searchSubject = EventLiveData<Search>()


    /**
     * A non-empty placeId nulls out lat and long through takeIf, so the lookup goes by place id
     * alone. For example, placeId null with latLng (1.0, 2.0) sends those coordinates, while
     * placeId "abc" sends none.
     */
    fun searchPlaces(latLng: LatLng?, address: String, placeId: String?) {
        placesSearchDisposable?.dispose()
        searchRepository.searchLocations(
            query = address,
            source = if (searchState?.mapId.isNullOrEmpty()) "GENERAL_SEARCH" else "MAP_SEARCH",
            placeId = placeId,
            lat = latLng?.latitude.takeIf { placeId.isNullOrEmpty() },
            long = latLng?.longitude.takeIf { placeId.isNullOrEmpty() },
            searchType = getSearchType(),
            mapId = searchState?.mapId
        )
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .subscribe({ latLngSubject.value = it }, { errorLiveData.value = it })
            .also { placesSearchDisposable = it }
            .also { addDisposable(it) }
    }

    /**
     * Checked in order: a location result is looked up by id; otherwise a blank query with a
     * placeId searches by that place id with an empty address; otherwise a non-empty query
     * searches using the stored location and placeId. In every other case nothing is requested.
     */
    fun onSearchSelected(it: Search?, query: String?) {
        if (it?.isLocation == true) {
            val id = it.id
            placesSearchDisposable?.dispose()
            searchRepository.searchLocationById(
                locationId = id,
                source = "MAP_SEARCH",
                searchType = getSearchType(),
                mapId = searchState?.mapId
            )
                .subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.main)
                .subscribe({ latLngSubject.value = it }, { errorLiveData.value = it })
                .also { placesSearchDisposable = it }
                .also { addDisposable(it) }
        } else if (query.isNullOrEmpty() && it?.placeId != null) {
            searchPlaces(null, query ?: "", it.placeId)
        } else if (!query.isNullOrEmpty()) {
            searchPlaces(searchState?.location, query, searchState?.placeId)
        }
    }

    /**
     * A missing centre is sent as the string "null", while missing bounds and radius are sent as
     * null.
     */
    fun searchAddress(search: String) {
        searchDisposable?.dispose()
        searchRepository.fetchAddressSuggestions(
            source = "SUGGESTED_PLACES_BY_ADDRESS",
            query = search,
            language = null,
            lat = searchState?.location?.latitude?.toString() ?: "null",
            long = searchState?.location?.longitude?.toString() ?: "null",
            swLat = searchState?.southWest?.latitude?.toString(),
            swLong = searchState?.southWest?.longitude?.toString(),
            neLat = searchState?.northEast?.latitude?.toString(),
            neLong = searchState?.northEast?.longitude?.toString(),
            radius = searchState?.radius?.toString()
        ).timeInterval(TimeUnit.MILLISECONDS)
            .map { it.value() }
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .doOnSubscribe { errorLiveData.value = null }
            .doFinally { searchDisposable = null }
            .subscribe({ suggestionsLiveData.value = it }, { errorLiveData.value = it })
            .also { searchDisposable = it }
            .also { addDisposable(it) }
    }


    /**
     * For example, a mapId of "m1" gives "map", while a null searchState or an empty mapId gives
     * "default_categories".
     */
    fun getSearchType(): String = when {
        !searchState?.mapId.isNullOrEmpty() -> "map"
        else -> "default_categories"
    }


    /**
     * Takes the view model as an argument instead of using this. On success, the cardDetails
     * argument is posted to cardLiveData and the emitted value is not read, and errors are
     * ignored.
     */
    companion object {
        @JvmStatic
        fun fetchCardDetails(
            locationViewModel: SearchByLocationViewModel,
            cardDetails: MapPinCard
        ) {
            locationViewModel.cardDisposable?.dispose()
            locationViewModel.mapPlacesRepository.fetchPlaces(
                placeIds = listOf(cardDetails.id),
                searchType = locationViewModel.getSearchType(),
                mapId = locationViewModel.searchState?.mapId
            )
                .subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.main)
                .subscribe({ locationViewModel.cardLiveData.value = cardDetails }, {})
                .also { locationViewModel.cardDisposable = it }
                .also { locationViewModel.addDisposable(it) }
        }
    }
}
