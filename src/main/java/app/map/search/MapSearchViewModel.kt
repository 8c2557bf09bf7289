/*
 * View model for the map search screen, with two flows. Typed text passes through throttling, a
 * 400 ms debounce and a duplicate filter. It then starts a SearchCoroutine, and searchMap fills
 * searchResults and categories. A tapped result goes through LoadRecommendationsCoroutine to
 * fetchRecommendations, which saves the pin card and asks the screen to open recommendations. Both
 * flows report to the screen only through events, and savedState decides whether each request runs
 * in map mode or default mode.
 */
package app.map.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.recommendation.RecommendationRequiredData
import app.repository.SearchRepository as MapPinRepository
import app.repository.throttling
import app.search.SearchFragmentParam
import app.search.SearchResolver
import app.swipe.ObservableLiveData
import app.util6.AppHelpers
import app.location.LocationManager
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.search.Search
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import models.MapPinCardRepositoryContract

class MapSearchViewModel(
    savedStateHandle: SavedStateHandle,
    searchRepository: MapPinRepository,
    private val mapPlacesRepository: MapPinCardRepositoryContract,
    private val locationManager: LocationManager
) : SearchResolver(searchRepository) {
    /** What the recommend search screen is told to do next. */
    interface Action

    val searchResults = MutableLiveData<List<Any>>()
    private val categories = MutableLiveData<Any>()
    val queryText = MutableLiveData<String>()

    private var searchSession: Job? = null
    /**
     * Holds the search job that is running, so a newer query can cancel it. It is null until the
     * first query arrives.
     */
    private var filterState: Job? = null
    /**
     * One channel carries every Action sent to the screen: loading flags, errors and the request
     * to open recommendations.
     */
    val events = ObservableLiveData<Action>(0)

    /**
     * Set only after recommendations open successfully.
     */
    var currentSearch: Search? = null

    /**
     * Data passed when navigating to fragment
     */
    val savedState: SearchFragmentParam? =
        savedStateHandle["OBJECT"]

    fun onTextChanged(textChanged: MutableStateFlow<String>) {
        // Read once, when collection starts, so later changes to queryText do not reach
        // throttling.
        val query = queryText.value ?: ""
        viewModelScope.launch {
            // A value passes only after 400 ms without new text, and it is dropped if it equals
            // the last value passed. For example, typing "caf", then "cafe", then deleting back to
            // "caf" inside 400 ms emits nothing new.
            textChanged
                .throttling(query, this@MapSearchViewModel)
                .debounce(400)
                .distinctUntilChanged()
                .collect {
                    // Cancelling first stops a slower, older search from overwriting the results
                    // of the newer one.
                    filterState?.cancel()
                    filterState = viewModelScope.launch { SearchCoroutine(this@MapSearchViewModel, it)() }
                }
        }
    }

    /** Loads the recommendations of a tapped result's place. */
    fun loadRecommendations(search: Search) {
        viewModelScope.launch { LoadRecommendationsCoroutine(this@MapSearchViewModel, search)() }
    }

    /**
     * Fetch recommendations for the location and open the recommendations screen
     */
    internal suspend fun fetchRecommendations(search: Search, loactionId: String) {
        // Map mode means a non-empty map id. A null or empty id falls back to
        // "default_categories".
        val fetch = AppHelpers.fetchRecommendations(
            repository = mapPlacesRepository,
            locationIds = listOf(loactionId),
            mapId = savedState?.mapId,
            profileType = if (savedState?.mapId?.isNotEmpty() == true) "map" else "default_categories",
            profileId = savedState?.mapId
        )
        when (fetch) {
            is ResultWrapper.GenericError -> events.value = ErrorAction(fetch.error)
            is ResultWrapper.Success -> {
                // No item matching the id ends the call here, which skips the LoadingState(false)
                // below. The calling coroutine still sends one afterwards.
                val recommendationSliderData = fetch.value.find { loactionId == it.locationId } ?: return
                // Save pin card
                search.mapPinCard?.let {
                    // The pin card is stored before the screen is opened.
                    mapPlacesRepository.insertPinCard(it)
                }
                // Data needed to open the recommendations screen
                val createRecommendations = RecommendationRequiredData(
                    searchTitle = search.searchName,
                    stepId = search.stepId,
                    locationId = loactionId,
                    refer = if (savedState?.mapId != null)
                        "mapProfile_addRecommendation_button"
                    else
                        "homeScreen_addRecommendation_button",
                    mapid = savedState?.mapId ?: search.mapId,
                    searchtype = if (savedState?.mapId.isNullOrEmpty())
                        "default_categories" else "map",
                    initial = recommendationSliderData,
                    createMap = savedState?.mapId.isNullOrEmpty()
                )
                // createMap is true for a null or empty map id. The referrer only checks for null,
                // so an empty id still gets the map profile referrer.
                events.value = OpenRecommendationsAction(createRecommendations)
                // Remember the last search
                currentSearch = search
            }
        }
        // Sent after either branch, so loading ends on both success and error.
        events.value = LoadingState(false)
    }

    /**
     * Search places matching the text
     */
    internal suspend fun searchMap(text: String) {
        // The category depends only on whether a map id is present; an empty id still counts as a
        // map.
        val category =
            if (savedState?.mapId == null)
                "RECOMMEND"
            else
                "RECOMMEND_MAP"
        // The device location is always fetched, and each coordinate is used only where the saved
        // position is missing.
        val center = locationManager.getCurrentLocation()
        val latitude = savedState?.initialPosition?.latitude?.toString()
            ?: center.latitude.toString()
        val longitude = savedState?.initialPosition?.longitude?.toString()
            ?: center.longitude.toString()
        // The bounds and zoom stay null unless the screen was opened with them.
        val northeastLat = savedState?.northeastLat?.toString()
        val northeastLon = savedState?.northeastLon?.toString()
        val southwestLat = savedState?.southwestLat?.toString()
        val southwestLon = savedState?.southwestLon?.toString()
        val zoom = savedState?.zoom?.toString()
        // Get search results and categories based on text query
        when (val search = searchRepository.search(
            category = category,
            query = text,
            profileId = savedState?.mapId,
            latitude = latitude,
            longitude = longitude,
            northeastLat = northeastLat,
            northeastLon = northeastLon,
            southwestLat = southwestLat,
            southwestLon = southwestLon,
            zoom = zoom
        )) {
            is ResultWrapper.Success -> {
                // The results are copied into a new mutable list.
                searchResults.value = search.value.result.toMutableList()
                categories.value = search.value.categories
            }
            is ResultWrapper.GenericError -> {
                // On error, the previous results and categories stay in place.
                events.value = ErrorAction(search.error)
            }
        }
        events.value = LoadingState(false)
    }

}
