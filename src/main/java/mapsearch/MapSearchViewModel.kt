/*
 * Drives a map location search: typed text is debounced into suggestion requests, and a chosen
 * result is resolved into a pin card that is either handed back for saving or expanded into
 * recommendations. Suggestions reach the screen through suggestedPlaces, and outcomes and failures
 * reach it through events as SearchAction values. Three job fields each track one kind of running
 * coroutine, and the code cancels that job before starting a replacement so stale results do not
 * post. The saved-state args fix the context, map id, location and bounds for the model's
 * lifetime.
 */
package mapsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.recommendation.RecommendationRequiredData
import app.repository.SearchRepository
import app.search.SearchResolver
import app.swipe.ObservableLiveData
import app.location.LocationManager
import models.MapPinCardRepositoryContract
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.Search
import com.steps.app.steps.v3.ui.model.slider.orDefault
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class MapSearchViewModel(
	savedStateHandle: SavedStateHandle,
	searchRepository: SearchRepository,
	private val mapPlacesRepository: MapPinCardRepositoryContract,
	private val locationManager: LocationManager
) : SearchResolver(searchRepository) {

	/**
	 * Null when nothing was saved under "ARGS"; every args?. read then takes its fallback, such as
	 * an empty context or the user's current location.
	 */
	private val args = savedStateHandle.get<SearchByLocationRequiredData>("ARGS")

	val isLoading = MutableLiveData<Boolean>()
	val suggestedPlaces = MutableLiveData<List<Any>>()
	val queryText = MutableLiveData(ResponseKind.parseKind(args?.searchContext ?: ""))
	val location = MutableLiveData<String>()
	/** The search context's kind, under the name the screen observes. */
	val currentQuery get() = queryText
	private var placesJob: Job? = null
	private var searchJob: Job? = null
	private var cardJob: Job? = null

	val selectedPlace = MutableLiveData<Any?>()
	val events = ObservableLiveData<SearchAction>()

	init {
		// Runs only with args present; otherwise location stays unset.
		args?.let {
			// Fall back to the coordinates when no address was passed
			location.value = it.address.ifEmpty { "${it.location.latitude} ${it.location.longitude}" }
		}
	}

	/**
	 * The map id doubles as the search id; without args it is null.
	 */
	private fun getSearchId(): String? = args?.mapId

	fun searchPlace(placeId: String?, location: LatLng?, queryText: String?) {
		placesJob?.cancel()
		// A non-empty placeId wins, so the location is dropped; for example, placeId "abc" with a
		// location sends only the id, while a null or empty id sends the location.
		val finalLocation = if (!placeId.isNullOrEmpty()) null else location
		placesJob = viewModelScope.launch {
			val searchId = getSearchId()
			when (val result = fetchSearchResults(placeId, queryText, finalLocation, searchId)) {
				is ResultWrapper.Success -> {
					// In a SAVE context the card goes back through SavePinCard instead of loading
					// recommendations.
					if (args?.searchContext?.let {
							ResponseKind.parseKind(it)
						} == ResponseKind.SAVE) {
						events.value = SavePinCard(result.value)
					} else {
						cardJob?.cancel()
						cardJob = viewModelScope.launch { loadRecommendations(result.value) }
					}
				}

				is ResultWrapper.GenericError -> {
					events.value = ErrorResult(result.error)
				}
			}
		}
	}

	fun onSearchSelected(search: Search?, query: String?) {
		// Stops the debounced suggestion collector so that no suggestions arrive after a
		// selection.
		searchJob?.cancel()
		// Location results are fetched directly by id; otherwise a typed query searches around the
		// args' place and location, and failing that the search's placeId is used alone, or
		// nothing is fetched.
		if (search != null && search.isLocation()) {
			val locationId = search.id
			placesJob?.cancel()
			placesJob = viewModelScope.launch {
				val searchId = getSearchId()
				when (
					val result = searchRepository.getPinCard(
							cardId = locationId,
							source = searchSourceFor(searchId),
							queryCategory = categoryFor(searchId),
							searchContext = searchId
					)
				) {
					is ResultWrapper.Success -> {
						if (args?.searchContext?.let { ResponseKind.parseKind(it) } == ResponseKind.SAVE) {
							events.value = SavePinCard(result.value)
						} else {
							cardJob?.cancel()
							cardJob = viewModelScope.launch { loadRecommendations(result.value) }
						}
					}

					is ResultWrapper.GenericError -> {
						events.value = ErrorResult(result.error)
					}
				}
			}
		} else if (!query.isNullOrEmpty()) {
			searchPlace(args?.placeId, args?.location, query)
		} else if (search?.placeId != null) {
			searchPlace(search.placeId, null, query)
		}
	}

	/**
	 * Sets LiveData.value, so callers must be on the main thread; a null locationId is sent as an
	 * empty string, and a null lookup returns the given card unchanged.
	 */
	suspend fun loadPlaceCard(card: MapPinCard) {
		events.value =
			ReturnFromSave(mapPlacesRepository.getMapPinCard(card.locationId() ?: "") ?: card)
	}

	private suspend fun loadRecommendations(card: MapPinCard) {
		when (
			val result = mapPlacesRepository.executeQuery(
				idList = listOf(card.id),
				mapId = getSearchId(),
				source = getSearchId()?.takeIf { it.isNotEmpty() }?.let { "map" } ?: "default_categories",
				searchId = getSearchId(),
				recContext = card.recContext
			)
		) {
			is ResultWrapper.Success -> {
				// Only the first result entry is used; an empty list gives null to orDefault.
				val recommendationEntityList = result.value.firstOrNull().orDefault()
				events.value = OpenRecommendation(
					RecommendationRequiredData(
							title = card.cardData.title,
							cardCreator = null,
							trackId = card.id,
							index = getSearchId(),
							referenceTagForHide = getSearchId()?.takeIf { it.isNotEmpty() }?.let { "group_map" } ?: "homeScreen_card",
							sid = getSearchId()?.takeIf { it.isNotEmpty() }?.let { "map" } ?: "default_categories",
							dataList = recommendationEntityList,
							feedId = getSearchId()?.takeIf { it.isNotEmpty() } == null
					)
				)
			}

			is ResultWrapper.GenericError -> {
				events.value = ErrorResult(result.error)
			}
		}
	}

	/** The screen's typed text: suggestions follow it, debounced, until a search is selected. */
	fun processSearchQuery(flow: MutableStateFlow<String>) {
		// Cancelling first keeps a single collector, so a new flow replaces the old one.
		searchJob?.cancel()
		searchJob = viewModelScope.launch { debounceSearch(flow) }
	}

	private suspend fun fetchSuggestions(query: String) {
		fetchSuggestedPlaces(query)
	}

	private suspend fun debounceSearch(flow: MutableStateFlow<String>) {
		// A value must stay unchanged for 400 ms to be fetched; for example, typing "caf" then
		// "cafe" within that window fetches only "cafe", and conflate skips values that arrive
		// during a slow fetch.
		flow.asSharedFlow().debounce(400L).conflate().collect { query ->
			fetchSuggestions(query)
		}
	}

	private suspend fun fetchSuggestedPlaces(query: String?) {
		// Requested on every call, but used only as a per-coordinate fallback when args lack
		// coordinates.
		val userLocation = locationManager.getCurrentLocation()
		val lat = args?.location?.latitude ?: userLocation.latitude
		val lng = args?.location?.longitude ?: userLocation.longitude
		// Bounds and zoom are sent only when present, and as null otherwise.
		val northEastLat = args?.northEast?.latitude
		val northEastLng = args?.northEast?.longitude
		val southWestLat = args?.southWest?.latitude
		val southWestLng = args?.southWest?.longitude
		val zoom = args?.zoom
		when (
			val result =
				searchRepository.searchByContext(
						context = "SUGGESTED_PLACES_BY_ADDRESS",
						query = query,
						placeId = null,
						lat = lat.toString(),
						lng = lng.toString(),
						northEastLat = northEastLat?.toString(),
						northEastLng = northEastLng?.toString(),
						southWestLat = southWestLat?.toString(),
						southWestLng = southWestLng?.toString(),
						zoom = zoom?.toString()
				)
		) {
			is ResultWrapper.Success -> {
				suggestedPlaces.value = result.value.result.toMutableList()
			}

			is ResultWrapper.GenericError -> {
				events.value = ErrorResult(result.error)
			}
		}
		// Cleared after either outcome.
		isLoading.value = false
	}
}
