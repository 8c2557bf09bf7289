/*
 * Turns a stored search entry into enriched data by loading the map pin card or area info it
 * lacks, then saving the filled entry back through the repository. resolveSearch picks one loader
 * by the entry's kind. Each loader returns early with no error when the data is already present or
 * no id is at hand. On success it copies coordinates onto the entry and calls refreshSearch, and
 * on failure it wraps the entry with the repository error. Every loader derives the search source
 * and category strings the same way, from whether a map id is set.
 */
package app.search

import app.mapsearch.ui.ViewFinder
import app.repository.SearchRepository
import app.search.ConvertSearchWrapper as SearchWithError
import app.sheet2.BaseViewModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.Search
import kotlinx.coroutines.withContext

/**
 * Abstract base class for search resolution logic.
 * Contains the search logic that fetches data from the repository.
 */
@Suppress("LongParameterList", "LongMethod")
abstract class SearchResolver(
    val searchRepository: SearchRepository,
) : BaseViewModel() {

    companion object {
        /**
         * A null mapId and an empty one both count as a general search: "abc" gives MAP_SEARCH,
         * while "" gives GENERAL_SEARCH.
         */
        fun searchSourceFor(mapId: String?): String =
            if (!mapId.isNullOrEmpty()) "MAP_SEARCH" else "GENERAL_SEARCH"

        /**
         * Paired with searchSourceFor, a non-empty mapId gives the category map, and any other
         * value gives default_categories.
         */
        fun categoryFor(mapId: String?): String =
            if (!mapId.isNullOrEmpty()) "map" else "default_categories"
    }

    /** Core search implementation. */
    suspend fun fetchSearchResults(
        placeId: String?,
        query: String?,
        latLng: LatLng?,
        mapId: String?,
    ): ResultWrapper<MapPinCard> {
        val searchSource = searchSourceFor(mapId)
        val category = categoryFor(mapId)

        // The position is split into nullable lat and lng, so a null latLng passes both as null.
        return ViewFinder.searchPlaces(
            repository = searchRepository,
            placeId = placeId,
            searchSource = searchSource,
            query = query,
            lat = latLng?.latitude,
            lng = latLng?.longitude,
            category = category,
            mapId = mapId,
        )
    }

    /**
     * Entry point — resolves a [search] entry to fully-enriched data.
     * Delegates to a resolver chosen by the kind of the entry.
     */
    suspend fun resolveSearch(
        search: Search,
        mapId: String?,
    ): SearchWithError {
        // Checks run in order, so an entry that matches several kinds takes the first branch. Map
        // entries come back unchanged.
        return when {
            // MAP entries need no further data
            search.isMap() -> SearchWithError(search, null)
            // LOCATION / STEP — uses mapPinCard data
            search.isLocation() || search.isStep() -> resolveMapPin(search, mapId)
            // AREA — uses areaInfo
            search.isArea() -> resolveArea(search, mapId)
            // ADDRESS — resolved by place id
            search.isAddress() -> resolvePlace(search, mapId)
            // Any other kind goes through fetchSearchResults
            else -> resolvePlaceDetails(search, mapId)
        }
    }

    /** LOCATION and STEP entries load their map pin card. */
    suspend fun resolveMapPin(
        search: Search,
        mapId: String?,
    ): SearchWithError {
        // Skips the load when the card is already set, so resolving the same entry again neither
        // re-fetches nor re-saves it.
        if (search.mapPinCard != null) return SearchWithError(search, null)
        // Falls back to the entry's own id when it has no locationId.
        val pinId = search.locationId ?: search.id
        val source = searchSourceFor(mapId)
        val category = categoryFor(mapId)
        return when (
            val result =
                withContext(searchRepository.ioDispatcher) {
                    searchRepository.loadMapPinCard(
                        pinId = pinId,
                        source = source,
                        category = category,
                        mapId = mapId,
                    )
                }
        ) {
            is ResultWrapper.Success -> {
                // Card and coordinates are written before refreshSearch, so the saved entry
                // includes them.
                search.mapPinCard = result.value
                search.lat = result.value.cardData.lat
                search.lng = result.value.cardData.lng
                refreshSearch(search, mapId)
                SearchWithError(search, null)
            }
            is ResultWrapper.GenericError -> SearchWithError(search, result.error)
        }
    }

    /** ADDRESS entries load their map pin card by place id. */
    suspend fun resolvePlace(
        search: Search,
        mapId: String?,
    ): SearchWithError {
        if (search.mapPinCard != null) return SearchWithError(search, null)
        // Without a place id there is nothing to look up, so the entry is returned with no error
        // rather than as a failure.
        val placeId = search.placeId ?: return SearchWithError(search, null)
        val source = searchSourceFor(mapId)
        val category = categoryFor(mapId)
        return when (
            val result =
                withContext(searchRepository.ioDispatcher) {
                    // Unlike loadMapPinCard, this lookup takes no mapId.
                    searchRepository.fetchPinCardByPlaceId(
                        placeId = placeId,
                        source = source,
                        category = category,
                    )
                }
        ) {
            is ResultWrapper.Success -> {
                search.mapPinCard = result.value
                search.lat = result.value.cardData.lat
                search.lng = result.value.cardData.lng
                refreshSearch(search, mapId)
                SearchWithError(search, null)
            }
            is ResultWrapper.GenericError -> SearchWithError(search, result.error)
        }
    }

    /** AREA entries load their area info by place id. */
    suspend fun resolveArea(
        search: Search,
        mapId: String?,
    ): SearchWithError {
        if (search.areaInfo != null) return SearchWithError(search, null)
        val placeId = search.placeId ?: return SearchWithError(search, null)
        val source = searchSourceFor(mapId)
        val category = categoryFor(mapId)
        // Unlike the other loaders, this call is not wrapped in withContext, so it runs in the
        // caller's context. Its last three arguments are passed as null.
        return when (
            val result = searchRepository.loadAreaInfo(placeId, source, category, null, null, null)
        ) {
            is ResultWrapper.Success -> {
                search.areaInfo = result.value
                // Area coordinates come from the lon field, which is copied into the entry's lng.
                search.lat = result.value.coordinates.lat
                search.lng = result.value.coordinates.lon
                refreshSearch(search, mapId)
                SearchWithError(search, null)
            }
            is ResultWrapper.GenericError -> SearchWithError(search, result.error)
        }
    }

    /** Any other kind is resolved through [fetchSearchResults]. */
    suspend fun resolvePlaceDetails(
        search: Search,
        mapId: String?,
    ): SearchWithError {
        if (search.mapPinCard != null) return SearchWithError(search, null)
        val placeId = search.placeId ?: return SearchWithError(search, null)
        // Goes through fetchSearchResults with no query and no position, so only the place id and
        // the map id select the result.
        return when (val result = fetchSearchResults(placeId = placeId, query = null, latLng = null, mapId = mapId)) {
            is ResultWrapper.Success -> {
                search.mapPinCard = result.value
                search.lat = result.value.cardData.lat
                search.lng = result.value.cardData.lng
                refreshSearch(search, mapId)
                SearchWithError(search, null)
            }
            is ResultWrapper.GenericError -> SearchWithError(search, result.error)
        }
    }

    /** Stores the updated [search] entry through the repository. */
    suspend fun refreshSearch(
        search: Search,
        mapId: String?,
    ) {
        // Each resolver here calls this only after a successful load, so a failed lookup does not
        // save the entry.
        searchRepository.updateSearch(search, true, mapId)
    }
}
