package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.analytics2.FeatureFlagGate
import app.explore.model.ExploreSearch
import app.explore.model.SearchCategory
import app.explore.model.SmartSearch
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
import kotlinx.coroutines.launch

/**
 * ViewModel for search
 */
internal class SearchViewModel(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: SearchRepository,
    private val searchEvents: AnalyticsTracker,
    private val mapRepository: MapRepository,
    private val userRepository: UserRepository,
    private val categoriesRepository: CategoriesRepository,
    private val categoryEvents: FeatureFlagGate,
    private val locationManager: LocationManager,
    private val preferencesHelper: PreferencesHelper,
    private val defaultDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : CreationKeys(
    searchRepository
) {
    // our data stores
    private val loadingState = MutableLiveData<Boolean>()
    private val searchingState = MutableLiveData<Boolean>()
    private val mapState = MutableLiveData<OpenMapState>()
    private val placeState = MutableLiveData<Any>()

    private val queryState = MutableLiveData<String>()
    // carries both error and open-map events
    private val errorState = ObservableLiveData<Any>()
    private val resultsState = MutableLiveData<List<Any>>()

    /**
     * Read from the repository cache on every access, so it is never held here.
     */
    private val currentUser get() = userRepository.cachedUser

    private var argsMap: StMap? = null
    private var query = ""
    private var searchJob: Job? = null
    private var locationJob: Job? = null
    private var pendingJob: Job? = null
    private var jobLoadMapData: Job? = null

    // our args
    private val args: SearchFragmentParam? = savedStateHandle["OBJECT"]

    init {
        observeSearchEvents()

        viewModelScope.launch {
            loadUserStatus()
        }

        // The argument is already copied into args, so removing it means a recreated ViewModel
        // restored from saved state will not apply the "OBJECT" argument again.
        savedStateHandle.remove<Any>("OBJECT")
        if (args?.mapId != null) {
            // Cancelling first keeps at most one map-data load running.
            jobLoadMapData?.cancel()
            jobLoadMapData = viewModelScope.launch {
                observeSearchResults(args.mapId)
            }
        }
    }

    private suspend fun performSearch(query: String) {
        // A mapId from args wins over argsMap, and either one switches the source to "MAP".
        val source = if (!resolveMapId().isNullOrEmpty()) "MAP" else "GENERAL_SEARCH"

        val result = searchRepository.searchByContext(
            source,
            query,
            resolveMapId(),
            args?.initialPosition?.latitude.toString(),
            args?.initialPosition?.longitude.toString(),
            args?.northEastLatitude?.toString(),
            args?.northEastLongitude?.toString(),
            args?.southWestLatitude?.toString(),
            args?.southWestLongitude?.toString(),
            args?.zoom?.toString(),
        )

        // Cleared before the result is inspected, so loading stops on both success and error.
        loadingState.value=false

        when (result) {
            is ResultWrapper.Success -> {
                if (!resolveMapId().isNullOrEmpty()) {
                    // Map results are set in a separate coroutine, so they can land after this
                    // function returns.
                    viewModelScope.launch {
                        setResults(
                            result.value.result
                        )
                    }
                } else {

                    // update the state with suggestions
                    resultsState.value = ArrayList<Any>().apply {
                        // At most three categories are shown, ahead of the results.
                        addAll(result.value.categories.take(3).map { SearchCategory(it) })
                        if (result.value.result.isNotEmpty()) {
                            addAll(result.value.result.map { ExploreSearch(it, null) })
                        } else {
                            // With no results, a locations title row is added in their place.
                            add(Title(R.string.locations, 2, false, true))
                        }
                        // Inserted at index 0 after everything else, so the smart-search row
                        // always leads. Example: 2 categories and 5 results give 8 rows:
                        // SmartSearch, 2 categories, then 5 results.
                        add(0, SmartSearch(this@SearchViewModel.query))
                    }
                }
            }
            is ResultWrapper.GenericError -> errorState.value=ErrorState(result.error)
        }


    }

    /***
     * Load the search suggestions
     */
    private fun observeSearchEvents() {
        viewModelScope.launch {
            loadSearchSuggestions()
        }
    }

    /**
     * Track the users attributes
     */
    override fun trackUserStatus() {
        viewModelScope.launch {
            trackUserStatus(currentUser)
        }
    }

    fun resolveMapId(): String? =
        args?.mapId ?: argsMap?.id

    /**
     * When ever a search param is selected
     */
    fun onSearchSelected(search: Search, screen: String, searchText: String) {
        // track the user's action
        if (search.history == true) {
            viewModelScope.launch {
                val items = resultsState.value?.toMutableList() ?: ArrayList()
                val filter = items.filterIsInstance<ExploreSearch>()
                // The position counts only ExploreSearch rows, skipping the smart-search and
                // category rows, and is reported 1-based.
                val index = filter.indexOfFirst { it.search.objectId() == search.objectId() }
                if (index > -1) {
                    // send the event analytics
                    searchEvents.trackRecentPlaceTap(index + 1)
                }
            }
        }

        // track the search result selected
        updateHistory(search, true)
        val reason = search.reason
        val resultText = search.searchName
        // A search without a resultType is reported as "Category".
        val resultType = search.resultType ?: "Category"

        viewModelScope.launch {
            trackSearchEvent(resultType, reason, resultText, screen)
        }

        // track the click payload
        viewModelScope.launch {
            trackSearchClick(
                searchText,
                if(search.isMap()) search.id else null,
                if (search.isMap()) search.mapName ?: search.name else null,
                search,
            )
        }

        // active search result
        val job = locationJob
        // Only the latest selection keeps opening its location, because the previous one is
        // cancelled.
        job?.cancel()
        locationJob = viewModelScope.launch {
            openLocationFromSearch(search)
        }
    }

    /**
     * Open the map view
     */
    fun updateMapState(map: StMap) {
        // use the initial position from the args
        val center = args?.initialPosition
        val zoom = args?.zoom
        val bearing = args?.bearing
        val params = MapParams(
            map = map,
            center = center,
            zoom = zoom,
            bearing = bearing
        )

        // Open-map events share errorState with errors, so observers must tell them apart by type.
        errorState.value = OpenMapState(params)
    }

    /**
     * When the query the text is updated
     */
    fun onTextChanged(textChanged: TextChange) {
        viewModelScope.launch {
            delayedSearch(textChanged)
        }
    }

    /**
     * Submit the query for search
     */
    fun submitQuery(how: String) {

        searchingState.value = true
        // A pending delayed search is dropped so it cannot run after this explicit submission.
        pendingJob?.cancel()

        searchJob = viewModelScope.launch {
            runSmartSearch2(how)
        }
    }

    /**
     * Update the recent search
     */
    fun updateHistory(search: Search, clearRecent: Boolean) {
        viewModelScope.launch {
            updateRecentSearch(clearRecent, search)
        }
    }

    /**
     * Reset the recent search
     */
    fun reset() {
        // Stops both the pending and the running search, clears the query, then reloads the
        // suggestions.
        loadingState.value = false
        pendingJob?.cancel()
        searchJob?.cancel()

        query = ""
        queryState.value = query

        observeSearchEvents()
    }

}
