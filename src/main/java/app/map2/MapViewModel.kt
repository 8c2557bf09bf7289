package app.map2

import app.analytics2.AnalyticsContextTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics2.DispatchingReceiver2
import app.analytics2.DispatchingReceiverAlt2
import androidx.work.WorkManager
import app.analytics2.MapAnalyticsTracker
import app.analytics2.UserEventTracker
import app.billing.BillingRepository
import app.billing.PaidState
import app.explore.model.SearchDataWrapper
import app.explore.model.StepItem
import app.location.LocationManager
import app.preferences.PreferencesHelper
import app.repository.AppConfigRepository
import app.resources.StringArrayResourceProvider
import app.sheet2.BaseViewModel
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import com.mapbox.geojson.Feature
import ui.recommenders.RecommendersListItem
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import models.MapPinCardRepositoryContract
import models.MapRepository
import models.LocationRepository
import models.PostRepository
import models.UserRepository
import models.StepRepository
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.analytics2.sendMapActionEvent
import app.pinlocation.PendingLocation
import app.pinlocation.PendingLocationState
import app.repository.AppInfoRepository
import app.resources.StringResourceProvider
import app.share2.LocationShareInfo
import app.share2.ShareStage
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.worker.JoinMapWorker
import com.steps.app.steps.v3.data.worker.LeaveMapWorker
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.map.TagObject
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.events.MapName
import search.SearchStatus
import app.analytics2.MapFilterClickedEvent
import app.analytics2.ScopedEventTracker
import app.search.CategoryMode
import app.share2.MapShareInfo
import app.tasks3.TagsSource
import com.steps.app.steps.v3.ui.model.share.ShareType

/**
 * View model of one map's screen (FactoryProvider kind 33). Its work runs in the helpers beside it
 * (coroutines and lambdas that take it); it holds what they share: the map being shown, its
 * selection and search results, and the LiveData that the screen observes.
 */
class MapViewModel(
    private val savedStateHandle: SavedStateHandle,
    val mapScreenEvents: DispatchingReceiver2,
    val mapRepository: MapRepository,
    val stepRepository: StepRepository,
    val userRepository: UserRepository,
    val onboardingEvents: Any,
    val mapPinCardRepository: MapPinCardRepositoryContract,
    val eventTracker: DispatchingReceiverAlt2,
    val workManager: WorkManager,
    val userEventTracker: UserEventTracker,
    val tagEvents: ScopedEventTracker,
    val analyticsTracker: MapAnalyticsTracker,
    val mapPinRepository: Any,
    val locationRepository: LocationRepository,
    val mediaStorageRepository: Any,
    val tileEvents: Any,
    val mapProfileEvents: AnalyticsContextTracker,
    val locationManager: LocationManager,
    val recommendationInteractor: Any,
    val preferencesHelper: PreferencesHelper,
    val userDataStore: Any,
    val featureFlagsRepository: AppConfigRepository,
    val postRepository: PostRepository,
    val dispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
    val stringArrayResourceProvider: StringArrayResourceProvider,
    val stringResourceProvider: StringResourceProvider,
    val sharingAppManager: Any,
    val errorManager: ErrorManager,
    val paymentInApp: BillingRepository,
    val notificationManager: Any,
    val json: Any,
) : BaseViewModel() {

    /** The places repository the map's helpers read: the pin-card repository at place 7. */
    val mapPlacesRepository: MapPinCardRepositoryContract
        get() = mapPinCardRepository

    /** What the screen shows: the map passed in, its paid state, until a load replaces it. */
    val mapState = savedStateHandle.get<MapParams>("MAP_PARAM").let { params ->
        MapStateLiveData(MapWithPayment(
            (params?.map ?: StMap()),
            emptyList(),
            PaidState.UNAVAILABLE,
            false,
        ), params)
    }

    /** One-time screen events: navigation, dialogs, errors. */
    val navigationEvents = MutableLiveData<Any>()
    val mapLiveData = MutableLiveData<MapParams>()
    val mapDetailLiveData = MutableLiveData<MapWithPayment>()
    val cardEvents = MutableLiveData<Any?>()
    val scrollEvents = MutableLiveData<Boolean?>()
    val selectedFeatureLiveData = MutableLiveData<SearchDataWrapper>()
    val searchResultsLiveData = MutableLiveData<StepListWrapper>()
    val searchQueryLiveData = MutableLiveData<String>()
    val tagListLiveData = MutableLiveData<List<TagListItem>>()
    val featuresLiveData = MutableLiveData<List<Feature>>()
    val loading = MutableLiveData<Boolean>()
    val actionEvents = MutableLiveData<Action>()
    val searchText = MutableLiveData<String>()

    val recommendationSliders = ArrayList<RecommendationSliderData>()
    var mapFeatures: List<Feature> = emptyList()
    /** The pins of the last smart search (UpdatePinFeaturesLambda). */
    var pendingCards: List<Feature>? = null
    var pinLoadJob: Job? = null

    /** The tags the map is filtered by; the tag row under the header shows them. */
    val filterEvents = MutableLiveData<List<TagObject>>()
    val shareEnabledLiveData = MutableLiveData<Boolean>()

    /** The dropped pin of a map drag whose address is being looked up. */
    var addressSearchState: PendingLocation? = null
    private var addressJob: Job? = null

    /** Where the user was last found. */
    var userLocation: LatLng? = null

    val ioDispatcher: CoroutineDispatcher get() = dispatcher

    /** The shown map's tag filters. */
    val mapRunner = TagsSource(defaultDispatcher)

    /** The map opened shows its stored copy as it changes, and loads it from the server. */
    init {
        viewModelScope.launch { awaitLocationTimeout(getCurrentMapId()) }
        refreshMapData()
    }

    /** Opens the filter screen: a navigation event like the others. */
    val openFilterEvent: MutableLiveData<Any> get() = navigationEvents

    /** The screen's one-time actions for the list that shares this view model. */
    sealed class Action

    fun getCurrentMapId(): String = mapState.map.id

    /** [map] with its paid state as billing answers it now, and [contributors] when given. */
    suspend fun loadMapWithPayment(map: StMap, contributors: List<RecommendersListItem>?): MapWithPayment =
        MapWithPayment(map, contributors.orEmpty(), paymentInApp.getMapPaymentStatus(map), true)

    /** Puts [map] into the shown map's parameters; [fromCache] is true for a map read from the local store. */
    fun applyMap(map: StMap, fromCache: Boolean) {
        val params = mapLiveData.value ?: MapParams(map)
        params.map = map
        mapLiveData.postValue(params)
    }

    /** Shows the loaded [map]; [fromCache] is true while it is the local store's copy. */
    fun updateMapState(map: StMap, fromCache: Boolean) {
        mapState.value = mapState.value!!.copy(map = map, mapHasLoaded = !fromCache)
        applyMap(map, fromCache)
    }

    /** [map] with its paid state as billing answers it; [fromNetwork] tells whether the map is loaded. */
    suspend fun loadSubscriptionState(map: StMap, fromNetwork: Boolean): MapWithPayment =
        MapWithPayment(map, emptyList(), paymentInApp.getMapPaymentStatus(map), fromNetwork)

    /**
     * A map drag's address lookup: STARTED looks up the address under [position] (a newer drag
     * replaces the lookup), CANCELED drops it, FINISHED shows the address once it is known.
     */
    fun onAddressStateChanged(position: LatLng?, status: SearchStatus) {
        when (status) {
            SearchStatus.STARTED -> {
                if (position == null) return
                addressSearchState = PendingLocation(position, PendingLocationState.STARTED)
                addressJob?.cancel()
                addressJob = viewModelScope.launch { ReverseGeocodeAction(this@MapViewModel, position)() }
            }
            SearchStatus.CANCELED -> {
                addressJob?.cancel()
                addressSearchState = null
            }
            SearchStatus.FINISHED -> {
                addressSearchState?.state = PendingLocationState.FINISHED
                onAddressFinished()
            }
        }
    }

    /** Shows the looked-up address of a finished drag in the search field, once both are there. */
    fun onAddressFinished() {
        val pending = addressSearchState ?: return
        val address = pending.address ?: return
        if (pending.state != PendingLocationState.FINISHED) return
        searchText.value = address
        addressSearchState = null
    }

    /** Logs a zoom or scroll of the map ([action]) with the camera's centre. */
    fun onZoomChanged(action: String, latitude: Double, longitude: Double) {
        val map = mapState.map
        viewModelScope.launch(mapScreenEvents.dispatcher) {
            mapScreenEvents.sendMapActionEvent(MapName(map.name, map.id), action, latitude, longitude)
        }
    }

    /** A pin card was opened at the given camera: it is selected and its recommendation shown. */
    fun onPinCardClicked(zoom: Double, northEast: LatLng, southWest: LatLng, card: MapPinCard) {
        selectPinCard(card, true)
        navigationEvents.value = RecommendClickedEvent(card)
    }

    /** A pin card's save was tapped at the given camera: it is selected and saved. */
    fun onPinSaveClicked(zoom: Double, northEast: LatLng, southWest: LatLng, card: MapPinCard) {
        selectPinCard(card, true)
        viewModelScope.launch(ioDispatcher) { selectRecommendation(card) }
    }

    /** Shows [card] as the selected pin card in the list, kept up to date from the server while it is shown. */
    fun selectPinCard(card: MapPinCard, showDetails: Boolean) {
        pinLoadJob?.cancel()
        pinLoadJob = viewModelScope.launch {
            mapPinCardRepository.observePinCard(card, showDetails).collect { updated ->
                val location = userLocation ?: locationManager.getCurrentLocation()
                searchResultsLiveData.value = StepListWrapper(listOf(StepItem(updated as MapPinCard, location, mapId = getCurrentMapId())), false)
            }
        }
    }

    suspend fun selectRecommendation(card: MapPinCard) = selectRecommendationJob(card)

    /** What sharing [step] hands on: its link, caption and place, from this map ([where] names the spot). */
    fun buildShareData(step: MapPinCard, where: String?) = LocationShareInfo(
        shareUrl2 = "https://share.example/s/%s".format(Locale.getDefault(), step.id),
        message = stringResourceProvider.getString(R.string.share_tile_caption),
        locationId = step.id,
        mapId = step.cardData.targetMapId ?: getCurrentMapId(),
        where = where ?: "map_place_card",
        shareStage2 = ShareStage.LOCATION_PROFILE,
        from2 = "LOCATION_PROFILE",
    )

    /** A cluster of the map was opened at [center]: the places it drew become the shown features. */
    fun onClusterClicked(category: String, features: List<Feature>, radius: Double, center: LatLng) {
        mapFeatures = features
        featuresLiveData.value = features
    }

    /** The user was found at [location]. */
    fun onLocationUpdated(location: LatLng) {
        userLocation = location
    }

    /** Shows [message] (why the location is needed, or how to allow it) through the screen's error path. */
    fun onPermissionGranted(message: String) {
        navigationEvents.value = ErrorState(errorManager.createError(AppError.UiError::class, message))
    }

    /**
     * Leaves the shown map when [leave] is true (LeaveMapWorker, as unique work "leaveMap"; a failure
     * comes back as an error); false, from a closed sheet, keeps it.
     */
    fun leaveMap(leave: Boolean) {
        if (!leave) return
        val request = OneTimeWorkRequestBuilder<LeaveMapWorker>()
            .setInputData(workDataOf("OBJECT_ID" to getCurrentMapId()))
            .build()
        enqueueFollowWork("leaveMap", request, following = false)
    }

    /** The map menu's follow item (MapSheetResultListener kind 4, item 14) and the header's follow button. */
    fun copyMap() = toggleFollowing(false)

    /**
     * Follows the shown map (JoinMapWorker, as unique work "followMap"; a failure comes back as an
     * error), or leaves it when it is followed; [followOnly] follows it whether or not it is followed.
     * The profile sheet's follow button on a free map that the user does not manage (CheckPremiumAction).
     */
    fun toggleFollowing(followOnly: Boolean) {
        if (!followOnly && mapState.map.isFollowing == true) return leaveMap(true)
        val request = OneTimeWorkRequestBuilder<JoinMapWorker>()
            .setInputData(workDataOf("OBJECT_ID" to getCurrentMapId()))
            .build()
        enqueueFollowWork("followMap", request, following = true)
    }

    /** Queues [request] as unique work [name], shows the map as [following] and watches the work. */
    private fun enqueueFollowWork(name: String, request: OneTimeWorkRequest, following: Boolean) {
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
        mapState.map.isFollowing = following
        mapDetailLiveData.value?.let { it.map.isFollowing = following; mapDetailLiveData.value = it }
        viewModelScope.launch { observeWorkInfo(request.id) }
    }

    /** Filters the map by [tags]; an empty list clears the filter. */
    fun applyTagFilters(tags: List<TagObject>) {
        mapRunner.allTags = tags.map { it.id }
        filterEvents.value = tags
    }

    /** Logs that the filter screen was opened from [clickContext] (the tag row's filter action). */
    suspend fun trackFilterOpened(clickContext: String) {
        val map = mapState.map
        withContext(tagEvents.defaultDispatcher) { MapFilterClickedEvent(MapName(map.name, map.id), tagEvents).send() }
    }

    /** Opens the search over the shown map, its categories shown as [mode] gives. */
    fun setMapMode(mode: CategoryMode) {
        navigationEvents.value = OpenSearchScreen(mapState.map, mode)
    }

    /** Loads the shown map again. */
    fun refreshMapData() {
        viewModelScope.launch(block = mapLoadLambda(this))
    }

    /** Back to the map as it opened: no selected card, no search, no tag filter. */
    fun resetMapState() {
        pinLoadJob?.cancel()
        navigationEvents.value = ResetEvent
        searchQueryLiveData.value = ""
        applyTagFilters(emptyList())
    }

    /** Shares the shown map: its link with the share message, as the map's view hands it on. */
    fun shareMap() {
        val map = mapState.map
        navigationEvents.value = ShareObjectsEvent(MapShareInfo(
            ShareType.SHARE_MAP,
            "mapProfile_about",
            "https://share.example/m/%s".format(Locale.getDefault(), map.id),
            map.id,
            map.creator,
            stringResourceProvider.getString(R.string.map_profile_share_message),
            userRepository.getUser()?.id ?: "id",
            ShareStage.NONE,
            map.name,
            "MAP_MAP_VIEW",
        ))
    }

    /** The profile sheet's main button on a free map that the user manages (CheckPremiumAction): shares the map. */
    fun onShareMapId() = shareMap()

    /** The rating prompt's version that the flag picks, as the prompt's events name it. */
    suspend fun getRatingPopupVariant() =
        if (featureFlagsRepository.isFeatureEnabled("mobile_gfe_rating_popups")) "new_places_vetted" else "helping_celiac_matters"

    /** The share popup's share option. */
    fun onPopupAction() = shareMap()
}

/** The shown map with its paid state; [map] is the map it holds now. */
class MapStateLiveData(initial: MapWithPayment, private val params: MapParams? = null) : MutableLiveData<MapWithPayment>(initial) {
    val map: StMap get() = value!!.map
    val currentMap: StMap get() = map

    /** The camera the screen was opened with, if any; the centre is cleared once used. */
    var centerPosition: LatLng?
        get() = params?.centerPosition
        set(position) { params?.centerPosition = position }
    val zoom: Double? get() = params?.zoom
    val bearing: Double? get() = params?.bearing
}
