/*
 * Holds the home map's state and publishes it as LiveData for the screen to observe: the card
 * list, the categories, the search bar text, the sheet visibility, location and one-shot UI
 * events. Most public entry points launch a coroutine in viewModelScope that calls a private
 * suspend helper. The helper does repository work on the IO or default dispatcher and writes the
 * result back to LiveData. mapState is the shared mode value that most branches check to choose
 * between category, search and default behaviour: resetMapState wraps it in ReloadingState, and
 * loadMapData unwraps it once the selected map has been read. Several Job handles are kept so that
 * a new text search, card selection or area load cancels the one still running.
 */
package app.explore.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.address.AddressData
import app.analytics2.FeatureFlagGate as CategoryEvents
import app.analytics2.ExploreMapTracker as ExploreSliderEvents
import app.analytics2.MapAnalyticsTracker as HomeScreenEvents
import app.analytics2.MapEventTracker as InviteFriendsEvents
import app.analytics2.MapScreenEvents
import app.analytics2.RemoteFlagsTracker as OnboardingEvents
import app.analytics2.AnalyticsFlusher as PermissionEvents
import app.analytics2.MapEventReceiver as StepProfileEvents
import app.analytics2.UserEventTracker as TileEvents
import app.sheet2.BaseViewModel
import app.billing.PaymentInApp
import app.billing.PaidState as PaymentStatus
import models.CategoriesRepository
import models.LocationRepository
import app.storage2.LocationPreferences as LocationSharedPref
import models.MapPinCardRepositoryContract as MapPlacesRepository
import models.MapRepository
import models.StepRepository
import models.UserRepository
import errorhandling.ErrorManager
import app.util.ArrayUtils.removeKeys
import app.feature.SelectedFeature
import app.home.LoadState
import app.swipe.ObservableLiveData
import app.location.LocationManager
import app.maps.MapsOrderRepository as OrderRepository
import app.pinlocation.PendingLocation
import app.pinlocation.PendingLocationState
import app.preferences.PreferencesHelper
import app.recommendation.RecommendationRequiredData
import app.repository.AppConfigRepository as FeatureFlagsRepository
import app.repository.SearchRepository
import app.resources.StringResourceProvider
import app.share2.LocationShareInfo
import app.share2.ShareStage
import app.state.MapState
import app.repository.MapPinCardRepository
import app.repository.AppInfoRepository
import app.repository.ExploreLoad
import app.repository.MapRepositoryImpl
import app.repository.fetchMapPlaces
import app.repository.followMapContinuation
import featureutils.uniqueId
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlin.math.pow
import app.storage2.LocationPreferences
import app.map2.MapScreenState
import app.transform.VersionUtils
import app.work.workInfoFlow
import com.mapbox.geojson.Feature
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.model.apiResponse.UserResponse
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.mapPinCard.CardData
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.AreaInfo
import com.steps.app.steps.v3.ui.model.search.Search
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import androidx.datastore.preferences.core.edit
import androidx.work.WorkInfo
import kotlinx.coroutines.CoroutineDispatcher
import com.mapbox.maps.QueriedFeature
import app.explore.slider.TabItem
import app.map3.SearchStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.Locale

/**
 * Receives every collaborator through the constructor and stores it in init. Construction alone
 * starts the billing connection, loads the selected map, collects the categories work status,
 * loads the cached user's profile and refreshes the home data.
 */
class MapViewModel(savedStateHandle: SavedStateHandle, workManager: WorkManager, orderRepository: OrderRepository, userRepository: UserRepository,  mapRepository: MapRepository,  stepRepository: StepRepository, mapPlacesRepository: MapPlacesRepository, locationRepository: LocationRepository, categoriesRepository: CategoriesRepository,  searchRepository: SearchRepository, locationManager: LocationManager, locationSharedPref: LocationSharedPref, stepProfileEvents: StepProfileEvents, homeScreenEvents: HomeScreenEvents, mapScreenEvents: MapScreenEvents, tileEvents: TileEvents, categoryEvents: CategoryEvents, exploreSliderEvents: ExploreSliderEvents, inviteFriendsEvents: InviteFriendsEvents, paymentInApp: PaymentInApp, permissionEvents: PermissionEvents, preferencesHelper: PreferencesHelper, additionalRepository: LocationRepository, onboardingEvents: OnboardingEvents, stringResourceProvider: StringResourceProvider, versionUtils: VersionUtils, featureFlagsRepository: FeatureFlagsRepository, defaultDispatcher: CoroutineDispatcher, mainDispatcher: CoroutineDispatcher, ioDispatcher: CoroutineDispatcher, errorManager: ErrorManager, json: Json) : BaseViewModel() {

    internal val workManager: WorkManager
    internal val orderRepository: OrderRepository
    internal val mapRepository: MapRepository
    internal val stepRepository: StepRepository
    internal val mapPlacesRepository: MapPlacesRepository

    // Managers
    internal val locationManager: LocationManager
    internal val locationSharedPref: LocationSharedPref

    // Analytics
    internal val stepProfileEvents: StepProfileEvents
    internal val homeScreenEvents: HomeScreenEvents
    internal val mapScreenEvents: MapScreenEvents
    internal val tileEvents: TileEvents
    internal val categoryEvents: CategoryEvents
    internal val exploreSliderEvents: ExploreSliderEvents
    internal val inviteFriendsEvents: InviteFriendsEvents
    internal val permissionEvents: PermissionEvents
    internal val onboardingEvents: OnboardingEvents

    // Objects
    internal val stringResourceProvider: StringResourceProvider
    internal val versionUtils: VersionUtils
    internal val json: Json

    // Current User
    val currentUser: UserResponse?
        get() = userRepository.getCachedUser()

    /**
     * A handle is cancelled before it is replaced only for searchJob, refreshJob, nearbyJob,
     * userJob and pendingLocationJob, so for those kinds only the latest launch writes its result.
     */
    internal var nearbyJob: Job? = null
    internal var mapJob: Job? = null
    internal var categoryJob: Job? = null
    internal var refreshJob: Job? = null
    internal var searchJob: Job? = null
    internal var userJob: Job? = null
    internal var locationJob: Job? = null

    internal var mapDataJob: Job? = null

    // Text
    internal var searchQuery: String? = null

    /**
     * The sheet state that was in force before the last change; applySheetVisibility falls back to
     * it when asked for PREVIOUS.
     */
    var sheetVisibility: SheetState? = null

    var screenState: MapScreenState? = null

    /**
     * Carries one-shot UI events such as HideKeyboard, OpenStepProfile, OpenAddress and
     * ShareObjectsEvent.
     */
    internal val eventChannel = ObservableLiveData<MapEvent>(0)

    internal val cardsLiveData = MutableLiveData<StepListWrapper>()
    internal val searchTextLiveData = MutableLiveData<SearchBarModel>()

    /**
     * Null means no feature is selected; handleFeatureClick and resetMapState clear it that way.
     */
    internal val selectedCardLiveData = ObservableLiveData<FeatureSelection?>(0)
    internal val locationLiveData = ObservableLiveData<LatLng>(0)
    internal val selectedLocationLiveData = MutableLiveData<LatLng>()
    internal val categoryLiveData = MutableLiveData<Categories>()
    internal val categoriesLiveData = MutableLiveData<List<Categories>>()

    internal val mapLiveData = MutableLiveData<MapUiState>()

    /** The explore slider's maps (steps4/explore-maps), which the home screen hands to the slider. */
    internal val exploreMapsLiveData = MutableLiveData<List<ExploreMapsData>>()

    internal val sheetLiveData = MutableLiveData<SheetState>()
    internal val filterLiveData = MutableLiveData<ApplyFiltration>()
    internal val toggleLiveData = MutableLiveData<Boolean>()

    internal val locationRepository: LocationRepository
    internal val searchRepository: SearchRepository
    internal val categoriesRepository: CategoriesRepository
    internal val preferencesHelper: PreferencesHelper
    internal val additionalRepository: LocationRepository
    internal val paymentInApp: PaymentInApp
    internal val featureFlagsRepository: FeatureFlagsRepository

    // Channels
    internal val refreshChannel: ObservableLiveData<Int>
    internal val fromLoginChannel: ObservableLiveData<Boolean>
    internal val backChannel: ObservableLiveData<Unit>

    internal val userRepository: UserRepository

    internal var pendingLocationJob: Job? = null
    internal var pendingLocation: PendingLocation? = null

    val sliderItems = ArrayList<RecommendationSliderData>()

    internal val loadingLiveData = MutableLiveData<Boolean>()
    internal val errorLiveData = MutableLiveData<Any>()

    /**
     * Stays NONE until refreshHomeData runs; refreshExplore reloads the home data only while it is
     * NONE.
     */
    internal var loadState = LoadState.NONE
    internal var featuredItems: List<StepItem> = emptyList()
    internal var nearbyItems: List<StepItem> = emptyList()
    internal var savedItems: List<StepItem> = emptyList()

    /**
     * When non-empty, resetMapState drops these and emits RestoreSearchResults instead of clearing
     * the selected card.
     */
    internal var highlightedItems: List<ExploreMapsData>? = null

    internal var objectId: String? = null

    internal val defaultDispatcher: CoroutineDispatcher

    internal val mainDispatcher: CoroutineDispatcher
    internal val ioDispatcher: CoroutineDispatcher

    internal val errorManager: ErrorManager

    /**
     * Starts as a reload of the empty state, so the first loadMapData leaves mapState at
     * EmptyState.EMPTY.
     */
    internal var mapState: MapState = ReloadingState(EmptyState.EMPTY)

    var isSearchActive = false

    var isLocationRequested = false

    init {
        this.workManager = workManager
        this.userRepository = userRepository
        this.orderRepository = orderRepository
        this.mapRepository = mapRepository
        this.stepRepository = stepRepository
        this.mapPlacesRepository = mapPlacesRepository
        this.locationRepository = locationRepository
        this.categoriesRepository = categoriesRepository
        this.searchRepository = searchRepository
        this.locationManager = locationManager
        this.locationSharedPref = locationSharedPref
        this.stepProfileEvents = stepProfileEvents
        this.homeScreenEvents = homeScreenEvents
        this.mapScreenEvents = mapScreenEvents
        this.tileEvents = tileEvents
        this.categoryEvents = categoryEvents
        this.exploreSliderEvents = exploreSliderEvents
        this.inviteFriendsEvents = inviteFriendsEvents
        this.onboardingEvents = onboardingEvents
        this.paymentInApp = paymentInApp
        this.permissionEvents = permissionEvents
        this.stringResourceProvider = stringResourceProvider
        this.preferencesHelper = preferencesHelper
        this.additionalRepository = additionalRepository
        this.featureFlagsRepository = featureFlagsRepository
        this.versionUtils = versionUtils
        this.defaultDispatcher = defaultDispatcher
        this.mainDispatcher = mainDispatcher
        this.ioDispatcher = ioDispatcher
        this.errorManager = errorManager
        this.json = json

        this.refreshChannel = ObservableLiveData(0)
        this.fromLoginChannel = ObservableLiveData(0)
        this.backChannel = ObservableLiveData(0)
        // The billing connection is started before any selected map is read, because
        // loadSelectedMap may ask paymentInApp for a premium map's status.
        paymentInApp.startConnection()
        val workInfo = workInfoFlow(workManager)
        // Kept as mapDataJob, which resetMapState later replaces with a fresh load.
        mapDataJob = viewModelScope.launch {
            loadMapData()
        }
        viewModelScope.launch {
            collectWorkInfo(workInfo)
        }
        // The profile is loaded only when a cached user with an id exists; otherwise no user job
        // is started.
        val currentUserId = currentUser?.id
        if (currentUserId != null) {
            userJob?.cancel()
            userJob = viewModelScope.launch {
                loadUserProfile(currentUserId)
            }
        }
        refreshHome()

        // Both navigation arguments are read first and then passed to removeKeys, so they are
        // consumed here.
        objectId = savedStateHandle.get<String>("OBJECT_ID")
        fromLoginChannel.value = savedStateHandle.get<Boolean>("FROM_LOGIN_OR_SIGN_UP") ?: false

        removeKeys(savedStateHandle, "OBJECT_ID", "FROM_LOGIN_OR_SIGN_UP")
    }

    // Reads the last selected map and resolves its payment status
    private suspend fun loadSelectedMap(): MapWithPaymentStatus? {
        // Takes the first value the preferences DataStore emits, which holds the id last stored by
        // handleMapClick.
        val mapId = preferencesHelper.dataStore.data.map { it[PreferencesHelper.SELECTED_MAP_ID] }.first()
        // A missing or empty id gives null without calling the map repository.
        val map: StMap? = if (mapId.isNullOrEmpty()) null else mapRepository.getMap(mapId)
        if (map == null) {
            return null
        }
        // A map whose isPremium is null or false counts as NOT_PAID without asking billing; only a
        // premium map's status comes from paymentInApp.
        val status = if (map.isPremium != true) {
            PaymentStatus.NOT_PAID
        } else {
            paymentInApp.getMapPaymentStatus(map)
        }
        return MapWithPaymentStatus(map, status)
    }

    private fun selectCategory(categories: Categories, position: LatLng, zoom: Double, source: String) {
        // The categories list is updated first, so the chosen category is already in
        // categoriesLiveData when the pins load.
        updateCategories(categories, source)
        val state = mapState
        // The reset is skipped when the map is empty or already reloading; any other mode (search,
        // category, child category) is reset at the target position first.
        if (state !is EmptyState && state !is ReloadingState) {
            resetMapState(position, zoom, false)
        }
        // Pin loading and tracking run as separate coroutines, so neither waits for the other.
        viewModelScope.launch {
            loadCategoryPins(categories, position, zoom)
        }
        viewModelScope.launch {
            trackCategorySelected(categories)
        }
    }

    // Adds two shimmer placeholders, or removes all of them
    private fun toggleShimmer(list: MutableList<ExploreMapsData>, show: Boolean) {
        // Showing is idempotent: if any shimmer is already present, nothing is added. For example,
        // [A] becomes [A, Shimmer, Shimmer], a second show leaves it unchanged, and hiding gives
        // [A] again.
        if (show && list.any { it is ExploreMapsData.Shimmer }) {
            return
        }
        if (show) {
            list.add(ExploreMapsData.Shimmer)
            list.add(ExploreMapsData.Shimmer)
        } else {
            list.removeAll { it is ExploreMapsData.Shimmer }
        }
    }

    private suspend fun refreshMapUiState(flag: Boolean, zoom: Double) {
        // Without a current UI state there is nothing to rebuild.
        val current = mapLiveData.value ?: return
        val updated = withContext(defaultDispatcher) {
            buildMapUiState(current, flag, zoom)
        }
        // buildMapUiState gives the current state only when flag is true and zoom is above 0. For
        // example, zoom 0 yields null, which leaves mapLiveData untouched.
        if (updated != null) {
            mapLiveData.value = updated
        }
    }

    fun runTextSearch(text: String, list: List<StepItem>?) {
        // The earlier filter is cancelled so that a slower, older query cannot overwrite the card
        // list after a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            runSearchInBackground(list, text)
        }
    }

    fun onFeatureClick(feature: Feature, renderedFeatures: List<Feature>, zoom: Double, position: LatLng) {
        // The keyboard is hidden before the click is resolved, whatever the click hits.
        eventChannel.value = HideKeyboard
        categoryJob?.cancel()
        viewModelScope.launch {
            handleFeatureClick(zoom, position, feature, renderedFeatures as ArrayList<Feature>)
        }
    }

    fun onMapClicked(map: StMap, userStatus: String, zoom: Int) {
        viewModelScope.launch {
            handleMapClick(map, userStatus, zoom)
        }
    }

    /** The dispatcher the pins that the home map shows are loaded on (MapQueryCallback). */
    val dispatcher: CoroutineDispatcher get() = defaultDispatcher

    /** Reports the home screen as shown, with the saved and recommended pins that the map shows. */
    suspend fun loadFeatures(features: List<QueriedFeature>) = CountFriendsJob(this, features).invoke()

    /** The slider's chosen tab, logged as its click (ChangeMode). */
    fun selectTab(tab: TabItem) {
        viewModelScope.launch { ChangeMode(tab, this@MapViewModel)() }
    }

    /** The search bar's state (HomeSearchListener): a search finished at a place moves the home there. */
    fun updateSearchStatus(latLng: LatLng?, status: SearchStatus) {
        // Only a FINISHED status with a known place moves the home, at zoom 14; any other status
        // or a null location is ignored.
        if (status == SearchStatus.FINISHED && latLng != null) onLocationSelected(14.0, latLng)
    }

    /** A chosen search result, shown on the home map at its default zoom. */
    fun resolveSearchAsync(search: Search) = onSearchResultSelected(search, null, null, 14.0)

    /** The collapsed sheet's refresh: the explore slider's categories, fetched again. */
    suspend fun loadAdData() = refreshExploreSlider()

    /** The expanded sheet's refresh: the home's steps and categories. */
    suspend fun reloadData() = refreshHomeData()

    /** An explore map's follow button: the gallery shows its new status and the server follows it. */
    fun toggleFollow(map: ExploreMapsData.ExploreMap, userStatus: String) {
        // The gallery shows the new status before the server answers. Only the ExploreMap with the
        // same id is copied with the new userStatus, and a null gallery stays null.
        exploreMapsLiveData.value = exploreMapsLiveData.value?.map { if (it is ExploreMapsData.ExploreMap && it.id == map.id) it.copy(userStatus = userStatus) else it }
        viewModelScope.launch {
            val result = withContext(ioDispatcher) { (mapRepository as MapRepositoryImpl).followMapContinuation(map.id) }
            // A failed follow is reported through errorLiveData.
            if (result.isError) errorLiveData.value = result
        }
    }

    fun loadUserStepsByState(state: String) {
        val currentUserId = currentUser?.id
        // Without a cached user id nothing is loaded.
        if (currentUserId != null) {
            viewModelScope.launch {
                loadStepsForUser(currentUserId, state)
            }
        }
    }

    fun getCategoryType(): String {
        // Only a top-level CategoryMapSelector state counts as "category"; every other mode, the
        // empty state included, reports "default_categories".
        val nameType = if (mapState is CategoryMapSelector) {
            "category"
        } else {
            "default_categories"
        }
        return nameType
    }

    fun onBackToParentCategory(radius: Double, position: LatLng) {
        // Outside a child category this becomes a plain move with clearState true, and the radius
        // is used as the zoom.
        val item = mapState as? ChildCategoryItem ?: return moveToLocation(position, radius, true)
        // A child category without a parent id leaves the map as it is.
        val id = item.childCategory.parentCategoryId ?: return
        viewModelScope.launch {
            returnToParentCategory(id, position, radius)
        }
    }

    fun trackSliderCardClick(item: MapPinCard, sliderData: RecommendationSliderData) {
        val locationId = item.locationId()
        val stepId = item.stepId()
        val searchAction = mapState as? RegularSearchAction
        // "search" is reported only when the map is in a regular search whose card has the same
        // location id as the clicked item; otherwise the source is "homeScreen_card".
        val isSearch = if (searchAction != null && item.locationId() == searchAction.card?.locationId()) "search" else "homeScreen_card"

        // The click is also what opens the step profile, because the OpenStepProfile event carries
        // the full recommendation context.
        eventChannel.value = OpenStepProfile(
            RecommendationRequiredData(
                placeName = item.cardData.title,
                stepId = stepId,
                locationId = locationId,
                mapId = item.cardData.mapId,
                recommendedFrom = isSearch,
                recommendationContext = this.getCategoryType(),
                recommendationSliderData = sliderData,
                category = mapState.selectedCategory(),
                isMultipleCategories = true
            )
        )
    }

    fun shareStep(step: MapPinCard) {
        // The step id is formatted into the share URL with the default locale.
        val url = "https://share.example/s/%s".format(Locale.getDefault(), *arrayOf<Any?>(step.id))
        val details = stringResourceProvider.getString(R.string.share_tile_caption) as String
        val stepId = step.id
        // A card that points to another map shares that target map's id; otherwise it shares its
        // own mapId.
        val type = step.cardData.targetMapId ?: step.cardData.mapId

        eventChannel.value = ShareObjectsEvent(
            LocationShareInfo(
                shareUrl2 = url,
                message = details,
                locationId = stepId,
                mapId = type,
                from2 = "LOCATION_PROFILE",
                shareStage2 = ShareStage.LOCATION_PROFILE,
                where = "homeScreen_card"
            )
        )
    }

    fun selectCard(card: MapPinCard, isSelected: Boolean) {
        // The user's location is read on the calling thread before the coroutine starts, so the
        // card gets the location as of the tap.
        val coordinates = locationManager.getCurrentLocation()
        // Cancelling the previous selection means rapid taps leave only the last card's highlight
        // state.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            selectCardInBackground(card, isSelected, coordinates)
        }
    }

    fun showCardsFromList(item: StepItem) {
        // The list is copied so the background reorder does not change the list that cardsLiveData
        // still holds; with no current list nothing happens.
        val l = cardsLiveData.value?.list?.let {
            ArrayList(it)
        } ?: return
        viewModelScope.launch(defaultDispatcher) {
            showCardsInBackground(l, item)
        }
    }

    fun refreshExplore() {
        // The explore slider is refreshed on every call, while the home data below is loaded only
        // the first time.
        viewModelScope.launch {
            refreshExploreSlider()
        }

        if (loadState == LoadState.NONE) {
            viewModelScope.launch {
                refreshHomeData()
            }
        }
    }

    fun updateSearchText(text: String) {
        searchTextLiveData.value = SearchBarModel(text, mapState)
    }

    fun setLocationState(position: LatLng?, state: PendingLocationState) {
        // The new state is first written to any existing pending location, whichever branch
        // follows; for FINISHED, this is what applyPendingLocation then checks.
        pendingLocation?.state = state
        when (state) {
            PendingLocationState.STARTED -> {
                // A STARTED state without a position stops after that update.
                if (position == null) {
                    return
                }
                // A new drop replaces the pending location and restarts reverse geocoding, so only
                // the latest pin's address is resolved.
                pendingLocation = PendingLocation(position, state)
                pendingLocationJob?.cancel()
                pendingLocationJob = viewModelScope.launch {
                    resolveAddress(position)
                }
            }
            PendingLocationState.CANCELLED -> {
                pendingLocationJob?.cancel()
                pendingLocation = null
            }
            PendingLocationState.FINISHED -> applyPendingLocation()
            else -> Unit
        }
    }

    fun refreshHome() {
        // Runs on the default dispatcher; loadHomeStepsData switches to IO for the categories and
        // to main for publishing.
        viewModelScope.launch(defaultDispatcher) {
            loadHomeStepsData()
        }
    }

    fun reloadMaps() {
        viewModelScope.launch {
            reloadMapsInBackground()
        }
    }

    fun updateCategories(category: Categories, source: String) {
        // A snapshot of the current list is taken on the calling thread before the background
        // edit.
        val list = categoriesLiveData.value?.toMutableList()
        viewModelScope.launch(defaultDispatcher) {
            updateCategoriesInBackground(list, category, source)
        }
    }

    fun resetMapState(position: LatLng, zoom: Double, clearState: Boolean) {
        // While a reload is in progress, further resets are ignored until loadMapData restores the
        // wrapped state.
        if (mapState is ReloadingState) {
            return
        }
        mapDataJob = viewModelScope.launch {
            loadMapData()
        }
        // The selected category is read before mapState becomes a ReloadingState, so it still
        // reflects the mode being left.
        val category = mapState.selectedCategory()
        var previous: MapState = EmptyState.EMPTY
        // With clearState true the reload wraps the empty state, so the map ends up with no mode
        // once loadMapData finishes. Otherwise a copy of the current mode is kept; a category
        // selector is rebuilt from its category alone.
        if (!clearState) {
            previous = when (val state = mapState) {
                is RegularSearchAction -> state.copy()
                is ChildCategoryItem -> state.copy()
                is CategoryMapSelector -> CategoryMapSelector(state.category)
                is ReloadingState -> state.copy()
                else -> EmptyState.EMPTY
            }
        }
        mapState = ReloadingState(previous)
        // When a category was selected, the area is searched again without a query and the
        // category and filter are cleared.
        if (category != null) {
            searchArea(position, zoom, false)
            viewModelScope.launch {
                clearCategory(category)
            }
        }
        val highlighted = highlightedItems
        // Restoring earlier search results takes the place of clearing the selected card; only one
        // of the two happens.
        if (!highlighted.isNullOrEmpty()) {
            highlightedItems = null
            eventChannel.value = RestoreSearchResults
        } else if (selectedCardLiveData.value != null) {
            selectedCardLiveData.value = null
        }
        // The search text, the save tooltip and the feature highlight are reset on every reset.
        updateSearchText("")
        toggleLiveData.value = false
        eventChannel.value = HighlightFeature(null)
    }

    fun moveToLocation(position: LatLng, zoom: Double, clearState: Boolean) {
        viewModelScope.launch {
            trackMapMoved()
        }
        resetMapState(position, zoom, clearState)
        // A sheet with no value counts as HALF, so only an explicitly hidden sheet is brought back
        // to its previous state.
        if ((sheetLiveData.value ?: SheetState.HALF) == SheetState.HIDE) {
            updateSheetVisibility(SheetState.PREVIOUS)
        }
    }

    fun onCategorySelected(category: Categories, position: LatLng, zoom: Double, fromWhat: String) {
        viewModelScope.launch {
            handleCategoryClick(category, fromWhat, position, zoom)
        }
    }

    fun onRecommendClicked(zoom: Double, northEast: LatLng, southWest: LatLng, mapPinCard: MapPinCard) {
        eventChannel.value = DismissPopup
        // Place cards are selected and opened here; address cards instead open the address screen
        // in RECOMMEND mode.
        if (!mapPinCard.isAddress()) {
            viewModelScope.launch {
                trackCardClick(mapPinCard, "app_recommend_clicked")
            }
            val location = locationManager.getCurrentLocation()
            selectCard(mapPinCard, true)
            // A card that came from the slider opens its profile with the slider data. Any other
            // card is put at the top of the list, and its full details are fetched to replace it
            // there.
            val sliderData = sliderItems.firstOrNull { it.locationId == mapPinCard.id }
            if (sliderData != null) {
                trackSliderCardClick(mapPinCard, sliderData)
            } else {
                val card = mapPinCard.copy()
                val isCategory = mapState is CategoryMapSelector
                showCardsFromList(StepItem(card, location, true, isCategory))
                viewModelScope.launch {
                    loadCardDetails(mapPinCard, location)
                }
            }
        } else {
            // Missing coordinates become 0.0 and a missing title becomes an empty address.
            val location = LatLng(mapPinCard.cardData.lat ?: 0.0, mapPinCard.cardData.lng ?: 0.0)
            val address = mapPinCard.cardData.title ?: ""
            val googlePlaceId = mapPinCard.cardData.googlePlaceId
            eventChannel.value = OpenAddress(
                AddressData(location, northEast, southWest, zoom, "RECOMMEND", "MAP", address, googlePlaceId, null)
            )
        }
        eventChannel.value = HideKeyboard
    }

    fun onSaveClicked(zoom: Double, northEast: LatLng, southWest: LatLng, mapPinCard: MapPinCard) {
        // Address cards open the address screen in SAVE mode; place cards are selected, and their
        // saved flag is flipped.
        if (mapPinCard.isAddress()) {
            val location = LatLng(mapPinCard.cardData.lat ?: 0.0, mapPinCard.cardData.lng ?: 0.0)
            val address = mapPinCard.cardData.title ?: ""
            val googlePlaceId = mapPinCard.cardData.googlePlaceId
            eventChannel.value = OpenAddress(
                AddressData(location, northEast, southWest, zoom, "SAVE", "MAP", address, googlePlaceId, null)
            )
        } else {
            viewModelScope.launch {
                trackCardClick(mapPinCard, "app_save_clicked")
            }
            selectCard(mapPinCard, true)
            // The tooltip appears only when the card is being saved, that is, when it was not
            // saved before.
            if (!mapPinCard.isSaved) {
                viewModelScope.launch {
                    showSaveTooltip()
                }
            }
            viewModelScope.launch {
                toggleSaved(mapPinCard)
            }
        }
    }

    fun applyPendingLocation() {
        val pending = pendingLocation ?: return
        // Only a finished drop is applied; a pending location in any other state is left as it is.
        if (pending.state == PendingLocationState.FINISHED) {
            val address = pending.address
            if (!address.isNullOrEmpty()) {
                // Show the dropped pin as a single address card
                val location = pending.location
                val cardData = CardData("ADDRESS", location.latitude, location.longitude, pending.address ?: "")
                val card = MapPinCard(id = "ADDRESS", cardType = "ADDRESS", cardData = cardData)
                val feature = card.toFeature()
                eventChannel.value = SelectMapFeature(SelectedFeature(feature))
                selectedCardLiveData.value = FeatureSelection(feature, false)
                val currentLocation = locationManager.getCurrentLocation()
                val isCategory = mapState is CategoryMapSelector
                val list = listOf(StepItem(card, currentLocation, isCategorySelected = isCategory))
                // The dropped pin becomes the only card, the map enters a regular search with no
                // card, and the address is shown as the search text.
                cardsLiveData.value = StepListWrapper(list, false)
                val searchAction = RegularSearchAction(null)
                mapState = searchAction
                searchTextLiveData.value = SearchBarModel(pending.address ?: "", searchAction)
                viewModelScope.launch {
                    trackAddressSelected()
                }
                // The pending location is cleared only after a successful address.
                pendingLocation = null
                return
            }
            // A finished drop without an address shows the empty card and keeps the pending
            // location.
            cardsLiveData.value = StepListWrapper(listOf(EmptyCardItem), false)
        }
    }

    fun onSearchResultSelected(search: Search, card: MapPinCard?, info: AreaInfo?, zoom: Double) {
        // An area result with area info moves the map without clearing its mode and frames the
        // area's bounds. An area without info falls through to the general handling below.
        if (search.isArea() && info != null) {
            val location = LatLng(info.coordinates.lat, info.coordinates.lon)
            moveToLocation(location, zoom, false)
            eventChannel.value = MoveCameraToArea(location, info.northeastToLatLng(), info.southwestToLatLng())
            return
        }
        viewModelScope.launch {
            handleSearchResult(card, info, search, zoom)
        }
    }

    fun updateSheetVisibility(visibility: SheetState) {
        // In category mode the sheet is always hidden, whatever was asked.
        val newVisibility = if (mapState is CategoryMapSelector) SheetState.HIDE else visibility
        viewModelScope.launch(mainDispatcher) {
            applySheetVisibility(newVisibility)
        }
    }

    fun onLocationChanged(zoom: Double, location: LatLng) {
        viewModelScope.launch {
            loadLocationData(location, zoom)
        }
    }

    fun searchArea(position: LatLng, zoom: Double, useQuery: Boolean) {
        val query = if (useQuery) searchQuery else null
        // A query search with no stored query does nothing; the previous area load is not
        // cancelled in that case.
        if (useQuery && query == null) {
            return
        }
        // Only the latest area load is kept, so panning quickly does not publish results for an
        // older viewport.
        nearbyJob?.cancel()
        nearbyJob = viewModelScope.launch {
            loadArea(position, query, useQuery, zoom)
        }
    }

    /**
     * Set by loadMapData: null when no id is stored or the repository has no such map; otherwise
     * the map with its payment status.
     */
    var selectedMap: MapWithPaymentStatus? = null

    // The names the home map's helpers give some of these members.
    val categorySelector: MapState
        get() = mapState

    var regularSearch: MapState
        get() = mapState
        set(value) { mapState = value }

    val exploreMapTracker: ExploreSliderEvents
        get() = exploreSliderEvents

    @JvmName("cachedUser")
    fun getCurrentUser(): UserResponse? = currentUser

    @JvmName("requestSheetVisibility")
    fun setSheetVisibility(visibility: SheetState) = updateSheetVisibility(visibility)

    fun onLocationSelected(zoom: Double, location: LatLng) = onLocationChanged(zoom, location)

    fun onLocationResolved() = applyPendingLocation()

    fun loadNearbyPlaces(position: LatLng, zoom: Double, useQuery: Boolean) = searchArea(position, zoom, useQuery)

    /**
     * The defaults are evaluated at call time: the user's current location, zoom 14 and source
     * "Map".
     */
    fun applyCategory(categories: Categories, position: LatLng = locationManager.getCurrentLocation(), zoom: Double = 14.0, source: String = "Map") =
        selectCategory(categories, position, zoom, source)

    fun loadMapSettings() = reloadMaps()

    // Where the location repository keeps the IP location it fetches.
    internal val locationPreferences: LocationPreferences
        get() = (additionalRepository as AppInfoRepository).locationPermissionRepository as LocationPreferences

    // The names MainActivity's back handling gives these members.
    val searchType: MapState
        get() = mapState

    /**
     * The zoom goes into onBackToParentCategory's radius parameter, which that method uses as a
     * zoom.
     */
    fun closeChildCategory(zoom: Double, center: LatLng) = onBackToParentCategory(zoom, center)

    fun search(center: LatLng, zoom: Double, useQuery: Boolean) = searchArea(center, zoom, useQuery)

    fun setSheetState(state: SheetState) = updateSheetVisibility(state)

    // The name the home screen's category callback (CategorySelectionCallback kind 0) gives it.
    fun showCategory(category: Categories, point: LatLng, zoom: Double, fromWhat: String) =
        onCategorySelected(category, point, zoom, fromWhat)

    // Loads the selected map and its payment status. Once it is read, a reload gives back the
    // state it wrapped.
    private suspend fun loadMapData() {
        selectedMap = loadSelectedMap()
        (mapState as? ReloadingState)?.let { mapState = it.previous }
    }

    // Each finished categories sync reloads the category list; a failed one is shown as an error.
    private suspend fun collectWorkInfo(workInfo: Flow<WorkInfo>) {
        // distinctUntilChanged keeps a repeated identical WorkInfo from reloading the categories
        // twice; only SUCCEEDED and FAILED act.
        workInfo.distinctUntilChanged().collect { info ->
            when (info.state) {
                WorkInfo.State.SUCCEEDED -> categoriesLiveData.value = withContext(ioDispatcher) { categoriesRepository.getCategories() }
                WorkInfo.State.FAILED -> errorLiveData.value = info.outputData
                else -> Unit
            }
        }
    }

    private suspend fun loadUserProfile(userId: String) {
        // Only a failure is published here; a successful result is not written to any LiveData by
        // this method.
        val result = withContext(ioDispatcher) { userRepository.loadUser(userId) }
        if (result.isError) errorLiveData.value = result
    }

    private suspend fun loadCategoryPins(categories: Categories, position: LatLng, zoom: Double) {
        // The category is published before the pin job runs, so observers see it while the pins
        // load.
        categoryLiveData.value = categories
        SelectCategoryJob(this, categories, position, zoom).run()
    }

    private suspend fun trackCategorySelected(categories: Categories) =
        SelectCategory(categoriesLiveData.value, categories, this, "home")()

    private fun buildMapUiState(current: MapUiState, flag: Boolean, zoom: Double): MapUiState? =
        if (flag && zoom > 0) current else null

    // Filters the given cards by the query; the matches become the card list.
    private suspend fun runSearchInBackground(list: List<StepItem>?, text: String) {
        // The query is stored before filtering so that a later searchArea with useQuery reapplies
        // it to fresh results.
        searchQuery = text
        val matches = withContext(defaultDispatcher) {
            // The match is a case-insensitive substring test on the title; a null list gives no
            // matches and untitled items never match. For example, "bar" matches "Sunset Bar", and
            // an empty query matches every titled item.
            list.orEmpty().filter { it.model.cardData.title?.contains(text, ignoreCase = true) == true }
        }
        cardsLiveData.value = StepListWrapper(matches, true)
    }

    // A click on a card's feature selects that card; a click elsewhere clears the selection.
    private suspend fun handleFeatureClick(zoom: Double, position: LatLng, feature: Feature, renderedFeatures: ArrayList<Feature>) {
        // The feature is looked up by its unique id among the StepItems only; other list entries
        // are never matched.
        val id = feature.uniqueId()
        val item = cardsLiveData.value?.list?.filterIsInstance<StepItem>()?.firstOrNull { it.model.id == id }
        if (item == null) {
            selectedCardLiveData.value = null
            return
        }
        // The selection records whether the clicked feature is among the rendered ones, then the
        // card is highlighted and the location updated.
        selectedCardLiveData.value = FeatureSelection(feature, renderedFeatures.contains(feature))
        selectCard(item.model, true)
        onLocationChanged(zoom, position)
    }

    private suspend fun handleMapClick(map: StMap, userStatus: String, zoom: Int) {
        // A map without an id is ignored. Otherwise the id is stored first, so the following
        // loadMapData reads the map just clicked.
        val id = map.id ?: return
        preferencesHelper.dataStore.edit { it[PreferencesHelper.SELECTED_MAP_ID] = id }
        loadMapData()
    }

    private suspend fun loadStepsForUser(userId: String, state: String) {
        // The loading flag brackets the profile load, so it is cleared once the load has returned,
        // whether it failed or not.
        loadingLiveData.value = true
        loadUserProfile(userId)
        loadingLiveData.value = false
    }

    private suspend fun returnToParentCategory(parentId: String, position: LatLng, radius: Double) {
        // An unknown parent id leaves the map unchanged; a found parent is selected with source
        // "back".
        val parent = withContext(ioDispatcher) { categoriesRepository.getCategory(parentId) } ?: return
        selectCategory(parent, position, radius, "back")
    }

    // Marks the card selected (or not) in the card list, keeping the rest as they are.
    private suspend fun selectCardInBackground(card: MapPinCard, isSelected: Boolean, coordinates: LatLng) {
        // With no card list there is nothing to update.
        val current = cardsLiveData.value?.list ?: return
        val updated = withContext(defaultDispatcher) {
            // The list's entry is replaced by the passed card rather than its old model, so a card
            // with changed fields, such as a flipped saved flag, also updates the list.
            current.map { if (it is StepItem && it.model.id == card.id) it.copy(model = card.copy(isHighlighted = isSelected), userLocation = coordinates) else it }
        }
        cardsLiveData.value = StepListWrapper(updated, false)
    }

    // Puts the item first in the list, dropping its earlier copy.
    private suspend fun showCardsInBackground(list: ArrayList<IndexedItem>, item: StepItem) {
        // For example, [A, B, C] with a new B' becomes [B', A, C]; a card that was not in the list
        // is simply added first.
        list.removeAll { it is StepItem && it.model.id == item.model.id }
        list.add(0, item)
        // The list is edited on the default dispatcher, but LiveData is written on main.
        withContext(mainDispatcher) { cardsLiveData.value = StepListWrapper(list, true) }
    }

    private suspend fun refreshExploreSlider() {
        val explore = withContext(ioDispatcher) {
            ExploreLoad(mapRepository as MapRepositoryImpl, null, locationManager.getCurrentLocation(), Locale.getDefault().language)()
        }
        // A response without maps leaves the gallery as it was; the categories fetch still runs
        // afterwards.
        explore.data?.maps?.let { exploreMapsLiveData.value = it }
        withContext(ioDispatcher) { categoriesRepository.fetchCategories() }
    }

    private suspend fun refreshHomeData() {
        // The state goes to LOADING before the load and to LOADED after it, so refreshExplore
        // skips the home data after the first run.
        loadState = LoadState.LOADING
        loadHomeStepsData()
        loadState = LoadState.LOADED
    }

    private suspend fun resolveAddress(position: LatLng) = ReverseGeocodeCoroutine(this, position).run()

    // The categories, then the places around the user at the home's zoom.
    private suspend fun loadHomeStepsData() {
        // Categories are read on IO. Publishing and the area load run on main because loadArea
        // writes LiveData values directly.
        val categories = withContext(ioDispatcher) { categoriesRepository.getCategories() }
        withContext(mainDispatcher) {
            categoriesLiveData.value = categories
            loadArea(locationManager.getCurrentLocation(), null, false, 14.0)
        }
    }

    private suspend fun reloadMapsInBackground() {
        loadMapData()
        refreshChannel.value = 1
    }

    // The category takes its place in the list; the new list is published and the choice tracked.
    private suspend fun updateCategoriesInBackground(list: MutableList<Categories>?, category: Categories, source: String) {
        val updated = list ?: mutableListOf()
        // For example, with [A, B], a changed B' replaces B to give [A, B']; a new C is put first
        // to give [C, A, B]; a null list gives [C].
        val index = updated.indexOfFirst { it.id == category.id }
        if (index >= 0) updated[index] = category else updated.add(0, category)
        withContext(mainDispatcher) {
            categoriesLiveData.value = updated
            categoryLiveData.value = category
        }
    }

    private suspend fun clearCategory(category: Categories) {
        // Both the chosen category and the filter are cleared.
        categoryLiveData.value = null
        filterLiveData.value = ApplyFiltration(null)
    }

    private suspend fun trackMapMoved() {
        // Reports only whether a category was selected when the map moved.
        withContext(defaultDispatcher) { categoryEvents.applyFeatureFlag(mapState.selectedCategory() != null) }
    }

    private suspend fun handleCategoryClick(category: Categories, fromWhat: String, position: LatLng, zoom: Double) {
        // A category that is already selected is cleared instead.
        if (mapState.selectedCategory()?.id == category.id) {
            // clearState true means the map returns to the empty state instead of keeping the
            // category.
            moveToLocation(position, zoom, true)
            return
        }
        selectCategory(category, position, zoom, fromWhat)
    }

    private suspend fun trackCardClick(card: MapPinCard, eventName: String) = TrackCardClick(this, card, eventName)()

    // The card's full data replaces it in the list.
    private suspend fun loadCardDetails(card: MapPinCard, location: LatLng) {
        val result = withContext(ioDispatcher) {
            // The card is requested with the home card source, the current category type and its
            // map id.
            searchRepository.loadMapPinCard(card.id, "homeScreen_card", getCategoryType(), card.cardData.mapId)
        }
        // A failed or empty result leaves the provisional card in place.
        val loaded = result.data ?: return
        showCardsFromList(StepItem(loaded, location, false, mapState is CategoryMapSelector))
    }

    private suspend fun showSaveTooltip() {
        toggleLiveData.value = true
    }

    private suspend fun toggleSaved(card: MapPinCard) {
        // The server call sends the flipped saved flag first; only then is the list updated with a
        // flipped copy, which is also marked selected.
        withContext(ioDispatcher) {
            (mapPlacesRepository as MapPinCardRepository).saveLocationPinCard(card.locationId(), card.cardData.mapId, null, card.contextType, !card.isSaved)
        }
        selectCardInBackground(card.copy(isSaved = !card.isSaved), true, locationManager.getCurrentLocation())
    }

    private suspend fun trackAddressSelected() {
        withContext(defaultDispatcher) { categoryEvents.applyFeatureFlag(false) }
    }

    // A chosen card is shown and selected; a result without one moves the map to its place.
    private suspend fun handleSearchResult(card: MapPinCard?, info: AreaInfo?, search: Search, zoom: Double) {
        // The search is recorded before anything is shown.
        withContext(ioDispatcher) { searchRepository.updateSearch(search, false, search.mapId) }
        // A result with a card enters a regular search on that card, shows its title, puts it
        // first and selects it. A result with coordinates only moves the map there, keeping its
        // mode. A result with neither is only recorded.
        if (card != null) {
            mapState = RegularSearchAction(card)
            updateSearchText(search.title ?: "")
            showCardsFromList(StepItem(card, locationManager.getCurrentLocation()))
            selectCard(card, true)
        } else if (search.lat != null && search.lng != null) {
            moveToLocation(LatLng(search.lat ?: 0.0, search.lng ?: 0.0), zoom, false)
        }
    }

    private suspend fun applySheetVisibility(visibility: SheetState) {
        // PREVIOUS gives back the visibility that was set before.
        val applied = if (visibility == SheetState.PREVIOUS) sheetVisibility ?: SheetState.HALF else visibility
        // For example, with the sheet at HALF, a HIDE request stores HALF and shows HIDE; a
        // following PREVIOUS shows HALF and stores HIDE. With nothing stored, PREVIOUS gives HALF.
        sheetVisibility = sheetLiveData.value
        sheetLiveData.value = applied
    }

    private suspend fun loadLocationData(location: LatLng, zoom: Double) {
        // Both the observed location and the selected location are set to the same point.
        locationLiveData.value = location
        selectedLocationLiveData.value = location
    }

    // The places in view (atly/steps-by-map/list, by the selected category as the home's queries
    // go) become the card list, which the map draws; a query then filters them.
    private suspend fun loadArea(position: LatLng, query: String?, useQuery: Boolean, zoom: Double) {
        loadLocationData(position, zoom)
        // The half-span in degrees halves with each zoom level. At zoom 14, 180 / 16384 ≈ 0.011,
        // so around 40.0, -74.0 the box runs from 40.011, -74.011 to 39.989, -73.989. At zoom 0
        // the half-span is 180.
        val span = 180.0 / 2.0.pow(zoom)
        val params = buildMap {
            put("top_left_lat", (position.latitude + span).toString())
            put("top_left_lon", (position.longitude - span).toString())
            put("bottom_right_lat", (position.latitude - span).toString())
            put("bottom_right_lon", (position.longitude + span).toString())
            // The category id is sent only while a category is selected.
            mapState.selectedCategory()?.id?.let { put("category_id", it) }
        }
        val result = withContext(ioDispatcher) { (mapPlacesRepository as MapPinCardRepository).fetchMapPlaces(params) }
        // The loading flag is cleared whether the request failed or not.
        loadingLiveData.value = false
        // A failure shows the empty card and posts the error; the cast below then finds no success
        // and returns.
        if (result.isError) {
            cardsLiveData.value = StepListWrapper(listOf(EmptyCardItem), false)
            errorLiveData.value = result
        }
        val places = (result as? ResultWrapper.Success)?.value?.items ?: return
        val isCategory = mapState is CategoryMapSelector
        // Every place is paired with the viewport centre as its user location and the current
        // category flag.
        val list = places.map { StepItem(it, position, isCategorySelected = isCategory) }
        cardsLiveData.value = StepListWrapper(list, false)
        // With a stored query, the fresh list is filtered again; that replaces the unfiltered list
        // just published.
        if (useQuery && query != null) runSearchInBackground(list, query)
    }

}

/** The home map view model under the name its coroutine helpers give it. */
typealias PinViewModel = MapViewModel
