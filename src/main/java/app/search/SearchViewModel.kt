/*
 * Backs a search screen with LiveData states that its fragment observes. Init starts loading
 * suggestions and the user status, and it starts observing results when the args carry a map id.
 * Typing and submitting hand the query to helper objects, while performSearch asks the repository
 * in a map or general context and then fills resultsState or passes results to SetResults. Job
 * fields keep handles to running coroutines so that reset, submitQuery and onSearchSelected can
 * cancel earlier work. errorState carries both errors and open-map events.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.analytics2.FeatureFlagGate
import app.explore.model.ExploreSearch
import app.explore.model.SearchCategory
import app.explore.model.SmartSearch
import app.explore.model.Spacer
import app.explore.model.Title
import app.location.LocationManager
import app.map2.MapParams
import app.preferences.PreferencesHelper
import app.repository.SearchRepository
import app.swipe.ObservableLiveData
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.search.Search
import models.CategoriesRepository
import models.MapRepository
import models.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.d_2
import org.json.JSONObject

/**
 * ViewModel for search
 */
class SearchViewModel(
    savedStateHandle: SavedStateHandle,
    searchRepository: SearchRepository,
    internal val searchEvents: AnalyticsTracker,
    internal val mapRepository: MapRepository,
    internal val userRepository: UserRepository,
    internal val categoriesRepository: CategoriesRepository,
    internal val categoryEvents: FeatureFlagGate,
    internal val locationManager: LocationManager,
    internal val preferencesHelper: PreferencesHelper,
    internal val defaultDispatcher: CoroutineDispatcher,
    internal val ioDispatcher: CoroutineDispatcher
) : SearchResolver(
    searchRepository
) {
    // our data stores
    internal val loadingState = MutableLiveData<Boolean>()
    internal val searchingState = MutableLiveData<Boolean>()
    internal val mapState = MutableLiveData<StMap?>()
    internal val placeState = MutableLiveData<Any>()

    internal val queryState = MutableLiveData<String>()
    // carries both error and open-map events
    internal val errorState = ObservableLiveData<Any>()
    /**
     * Holds rows of mixed types (SearchCategory, ExploreSearch, Title, SmartSearch, Spacer) as
     * performSearch and searchResults build them.
     */
    internal val resultsState = MutableLiveData<List<Any>>()

    /**
     * A getter, so every read goes back to the repository's cached user.
     */
    internal val currentUser get() = userRepository.getCachedUser()

    /**
     * Used by resolveMapId only when args has no mapId.
     */
    internal var argsMap: StMap? = null
    /**
     * Decides whether searchResults adds the SmartSearch row and which empty title it shows; reset
     * clears it.
     */
    internal var query = ""
    /**
     * Assigned by submitQuery and cancelled by reset.
     */
    internal var searchJob: Job? = null
    /**
     * Replaced on each onSearchSelected, after the previous one is cancelled.
     */
    private var locationJob: Job? = null
    internal var pendingJob: Job? = null
    private var jobLoadMapData: Job? = null

    // our args
    internal val args: SearchFragmentParam? = savedStateHandle["OBJECT"]

    /**
     * The suggestion load and the user-status load run as separate coroutines, so neither waits
     * for the other.
     */
    init {
        observeSearchEvents()

        viewModelScope.launch {
            LoadUserStatus2(this@SearchViewModel)()
        }

        // Only args.mapId starts the observation here; argsMap has no effect at init.
        if (args?.mapId != null) {
            jobLoadMapData?.cancel()
            jobLoadMapData = viewModelScope.launch {
                observeSearchResults(args.mapId)
            }
        }
    }

    internal suspend fun performSearch(query: String) {
        // For example, a resolved map id "abc" gives "MAP", while a null or empty id gives
        // "GENERAL_SEARCH".
        val source = if (!resolveMapId().isNullOrEmpty()) "MAP" else "GENERAL_SEARCH"

        // Every optional position or bounds value goes as a string, or as null when args or the
        // field is missing.
        val result = searchRepository.searchByContext(
            source,
            query,
            resolveMapId(),
            args?.initialPosition?.latitude?.toString(),
            args?.initialPosition?.longitude?.toString(),
            args?.northeastLat?.toString(),
            args?.northeastLon?.toString(),
            args?.southwestLat?.toString(),
            args?.southwestLon?.toString(),
            args?.zoom?.toString(),
        )

        // Cleared before branching, so loading ends on both success and error.
        loadingState.value=false

        when (result) {
            is ResultWrapper.Success -> {
                // In a map context the results go to SetResults in a new coroutine, and the
                // suggestion rows below are skipped.
                if (!resolveMapId().isNullOrEmpty()) {
                    viewModelScope.launch {
                        SetResults(
                            this@SearchViewModel, result.value.result
                        )()
                    }
                } else {

                    // update the state with suggestions
                    resultsState.value = ArrayList<Any>().apply {
                        // At most the first 3 categories become rows.
                        addAll(result.value.categories.take(3).map { SearchCategory(it) })
                        if (result.value.result.isNotEmpty()) {
                            addAll(result.value.result.map { ExploreSearch(it, null) })
                        } else {
                            // With no results, a title row takes their place after the categories.
                            add(Title(R.string.locations, 2, false, true))
                        }
                        // Inserted at index 0 last, so it is always first, even for an empty
                        // query. For example, 2 categories and 5 results give 8 rows.
                        add(0, SmartSearch(this@SearchViewModel.query))
                    }
                }
            }
            is ResultWrapper.GenericError -> errorState.value=ErrorState(result.error)
        }


    }

    /**
     * The rows for [results], as SearchItemsBuilder lays them out: with results, an optional
     * heading, then the rows on the current map, then the rest under their own title; with none, a
     * single title. A non-empty query puts the smart-search row first.
     */
    internal fun searchResults(results: List<Any>): List<Any> {
        val items = ArrayList<Any>()
        if (results.isNotEmpty()) {
            if (query.isEmpty()) items.add(Title(R.string.last_search, 4, true, false))
            // Every element is cast to Search, so a non-Search element throws. For example, an
            // empty query and 3 results with 2 on the map give the heading, 2 rows, a Spacer, the
            // not-on-map title and 1 row.
            val (onMap, rest) = results.map { it as Search }.partition { it.isPartOfTheMap(resolveMapId()) }
            items.addAll(onMap.map { ExploreSearch(it, null) })
            if (rest.isNotEmpty()) {
                if (onMap.isNotEmpty()) items.add(Spacer)
                items.add(Title(R.string.search_not_on_map, 6, false, false))
                // Only rows outside the map carry the map id; rows on the map get null.
                items.addAll(rest.map { ExploreSearch(it, resolveMapId()) })
            }
        } else {
            // The title text depends on the query: an empty query gives the empty-search text, and
            // any other query gives the no-results text.
            items.add(Title(if (query.isEmpty()) R.string.empty_search_text else R.string.search_no_results, 2, false, true))
        }
        if (query.isNotEmpty()) items.add(0, SmartSearch(query))
        return items
    }

    /** Reports that a smart search started, from which screen and where. */
    internal suspend fun smartSearchStarted(source: String, latitude: String, longitude: String, function: String) =
        withContext(searchEvents.defaultDispatcher) {
            // Runs on the tracker's dispatcher and sends these four keys with the event.
            val props = JSONObject().put("source", source).put("latitude", latitude)
                .put("longitude", longitude).put("function", function)
            d_2.m0(searchEvents.tracker, "app_smart_search_started", props)
        }

    /***
     * Load the search suggestions
     */
    private fun observeSearchEvents() {
        // Each call starts a new load, and earlier loads are not cancelled.
        viewModelScope.launch {
            loadSearchSuggestions()
        }
    }

    /**
     * Track the users attributes
     */
    fun trackUserStatus() {
        viewModelScope.launch {
            TrackUserStatus(this@SearchViewModel)()
        }
    }

    /**
     * args.mapId takes precedence over argsMap.id.
     */
    fun resolveMapId(): String? =
        args?.mapId ?: argsMap?.id

    /**
     * When ever a search param is selected
     */
    fun onSearchSelected(search: Search, screen: String, searchText: String) {
        // track the user's action
        if (search.history == true) {
            // Only history entries are reported. The index counts only ExploreSearch rows matched
            // by objectId, and it is reported 1-based, so the second such row sends 2.
            viewModelScope.launch {
                val items = resultsState.value?.toMutableList() ?: ArrayList()
                val filter = items.filterIsInstance<ExploreSearch>()
                val index = filter.indexOfFirst { it.search.objectId() == search.objectId() }
                if (index > -1) {
                    // send the event analytics
                    searchEvents.trackRecentPlaceTap(index + 1)
                }
            }
        }

        // track the search result selected
        updateHistory(search, true)
        val reason = search.matchingReason.reason
        val resultText = search.searchName
        // A null resultType is reported as "Category".
        val resultType = search.resultType ?: "Category"

        viewModelScope.launch {
            // Each tracking call runs in its own coroutine, so none delays the search below.
            trackSearchEvent(this@SearchViewModel, resultType, reason, resultText, screen)
        }

        // track the click payload
        viewModelScope.launch {
            // The map id and name go only for map results, and the name falls back from mapName to
            // name.
            trackSearchClick(
                searchText,
                if(search.isMap()) search.id else null,
                if (search.isMap()) search.mapName ?: search.name else null,
                search,
            )
        }

        // active search result
        val job = locationJob
        // Cancelling first ensures only the latest selection's runSearch keeps running.
        job?.cancel()
        locationJob = viewModelScope.launch {
            runSearch(search)
        }
    }

    /**
     * Open the map view
     */
    fun updateMapState(map: StMap) {
        // use the initial position from the args
        val center = args?.initialPosition
        // Center, zoom and bearing come from args, not from map, and they are null when args is
        // missing.
        val zoom = args?.zoom
        val bearing = args?.bearing
        val params = MapParams(
            map = map,
            centerPosition = center,
            zoom = zoom,
            bearing = bearing
        )

        // Sent through errorState, so observers must tell OpenMapState apart from ErrorState by
        // type.
        errorState.value = OpenMapState(params)
    }

    /**
     * When the query the text is updated
     */
    fun onTextChanged(textChanged: MutableStateFlow<String>) {
        // Each call launches another DelayedSearch; nothing here cancels an earlier one.
        viewModelScope.launch {
            DelayedSearch(this@SearchViewModel, textChanged)()
        }
    }

    /** The map search's name for [onTextChanged]. */
    fun setQuery(textChanged: MutableStateFlow<String>) = onTextChanged(textChanged)

    /**
     * Submit the query for search
     */
    fun submitQuery(how: String) {

        // Set before launching, so observers see searching before any result arrives.
        searchingState.value = true
        pendingJob?.cancel()

        // Kept so that reset can cancel the running smart search.
        searchJob = viewModelScope.launch {
            RunSmartSearch2(this@SearchViewModel, how)()
        }
    }

    /**
     * Update the recent search
     */
    fun updateHistory(search: Search, clearRecent: Boolean) {
        viewModelScope.launch {
            UpdateRecentSearch(this@SearchViewModel, clearRecent, search)()
        }
    }

    /**
     * The history's Clear, once confirmed: the searches it shows (the map's, or the recent ones)
     * are deleted and the suggestions reload.
     */
    fun clearSearchDatabase() {
        viewModelScope.launch {
            // A null map id is passed as is. reset runs in the same coroutine, so suggestions
            // reload only after the deletion returns.
            searchRepository.clearSearchHistory(resolveMapId())
            reset()
        }
    }

    /**
     * Reset the recent search
     */
    fun reset() {
        loadingState.value = false
        // Cancels pending and submitted searches before clearing the query, so none of them can
        // run on after the reset.
        pendingJob?.cancel()
        searchJob?.cancel()

        query = ""
        // Pushes the empty query to observers.
        queryState.value = query

        // Reloads suggestions for the cleared state.
        observeSearchEvents()
    }

}
