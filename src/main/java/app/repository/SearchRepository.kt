/*
 * Serves search data. Area info and context searches call the api through safeApiCall.callSafely
 * on ioDispatcher and convert their responses to UI models. Saving searches, loading and clearing
 * history, and loading pin cards are handed to helper objects. Each helper receives this whole
 * repository, whose api, DAOs, dispatcher and location manager are public properties. A
 * GenericError from the network is passed back unchanged.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.AreaInfo
import app.location.LocationManager
import com.steps.app.steps.v3.ui.model.search.GeneralSearchWrapper
import com.steps.app.steps.v3.ui.model.search.Search
import app.auth2.SafeApiCaller
import app.pincard.dao.CategoriesDao
import app.pincard.dao.PinCardDao
import app.pincard.dao.RecommendationDao
import network.api.StepsApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SearchRepository(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    val searchDao: RecommendationDao,
    val pinCardDao: PinCardDao,
    val categoriesDao: CategoriesDao,
    val ioDispatcher: CoroutineDispatcher,
    val locationManager: LocationManager,
) {
    /**
     * Each address part is sent exactly as given, nulls included. A success is converted with
     * toModel().
     */
    suspend fun loadAreaInfo(
        country: String,
        state: String,
        city: String,
        locality: String?,
        street: String?,
        zip: String?
    ): ResultWrapper<AreaInfo> {
        val res = safeApiCall.callSafely(ioDispatcher) {
            api.getAreaInfo(country, state, city, locality, street, zip)
        }
        return when (res) {
            is ResultWrapper.GenericError -> res
            is ResultWrapper.Success -> ResultWrapper.Success(res.value.toModel())
        }
    }

    /**
     * saveSearchCoroutine runs on the IO dispatcher. The caller gets back the same Search it passed in, not
     * a reloaded copy.
     */
    suspend fun updateSearch(search: Search, saveToMap: Boolean, mapId: String?): Search {
        withContext(ioDispatcher) {
            // The arguments go in the order search, mapId, saveToMap, which differs from this
            // method's own parameter order.
            saveSearchCoroutine(search, mapId, saveToMap)
        }
        // The same instance is returned, so any changes the save makes to it are visible to the
        // caller.
        return search
    }

    suspend fun loadRecentSearches(): List<Search> = RecentSearchesLoader(this)()

    suspend fun loadLastSearches(mapId: String): List<Search> = MapSearchHistoryLoader(this, mapId)()

    /** Deletes the map's search history, or without a map the recent searches. */
    suspend fun clearSearchHistory(mapId: String?) = SearchHistoryCoroutine(this, mapId)()

    /** A location's pin card, stored locally as it comes. */
    suspend fun loadMapPinCard(pinId: String, source: String, category: String, mapId: String?): ResultWrapper<MapPinCard> =
        withContext(ioDispatcher) { MapPinCardLoadLambda(this@SearchRepository, pinId, source, category, null, mapId, null)(this) }

    /** An address's pin card, by its place id. */
    suspend fun fetchPinCardByPlaceId(placeId: String, source: String, category: String): ResultWrapper<MapPinCard> =
        PinCardSyncer(this, placeId, source, category, null, null, null).sync()

    /**
     * Returns the search results, each stamped with the device location, along with any categories
     * in the response.
     */
    suspend fun searchByContext(
        searchTerm: String,
        cuisine: String,
        userLocation: String?,
        country: String?,
        state: String?,
        city: String?,
        locality: String?,
        street: String?,
        zip: String?,
        previousId: String?
    ): ResultWrapper<GeneralSearchWrapper> {
        val res = safeApiCall.callSafely(ioDispatcher) {
            api.searchByContext(
                searchTerm,
                cuisine,
                userLocation,
                country,
                state,
                city,
                locality,
                street,
                zip,
                previousId
            )
        }

        val data = res.data

        // The user's position is read once and stamped on every result
        val latLng: LatLng = locationManager.getCurrentLocation()

        // If data or its result is null, this stays null and becomes an empty list at the return.
        // For example, a response with result = null still returns its categories with an empty
        // search list.
        val wrappedSearchList: List<Search>? = data?.result?.map {
            it.toRoom().toModel().apply {
                userLat = latLng.latitude
                userLon = latLng.longitude
            }
        }

        // On GenericError, the mapped list is discarded and the error is returned as is.
        return when (res) {
            is ResultWrapper.GenericError -> res
            is ResultWrapper.Success -> ResultWrapper.Success(
                GeneralSearchWrapper(
                    wrappedSearchList ?: emptyList<Search>(),
                    data?.categories?.map { it.toCategories() } ?: emptyList()
                )
            )
        }
    }
}
