package app.explore.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.address.AddressData
import app.analytics.CategoryEvents
import app.analytics.ExploreSliderEvents
import app.analytics.HomeScreenEvents
import app.analytics.InviteFriendsEvents
import app.analytics.MapScreenEvents
import app.analytics.OnboardingEvents
import app.analytics.PermissionEvents
import app.analytics.StepProfileEvents
import app.analytics.TileEvents
import app.sheet2.BaseViewModel
import app.billing.PaymentInApp
import app.billing.PaymentStatus
import models.CategoriesRepository
import models.LocationRepository
import app.domain.LocationSharedPref
import app.domain.MapPlacesRepository
import models.MapRepository
import models.StepRepository
import app.domain.UserRepository
import errorhandling.ErrorManager
import app.extensions.removeKeys
import app.feature.SelectedFeature
import app.home.LoadState
import app.swipe.ObservableLiveData
import app.location.LocationManager
import app.mapui.MapUiState
import app.order.OrderRepository
import app.pinlocation.PendingLocation
import app.pinlocation.PendingLocationState
import app.preferences.PreferencesHelper
import app.recommendation.RecommendationRequiredData
import app.repository.FeatureFlagsRepository
import app.repository.SearchRepository
import app.resources.StringResourceProvider
import app.share2.LocationShareInfo
import app.share2.ShareStage
import app.state.MapState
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.Locale

class MapViewModel(savedStateHandle: SavedStateHandle, workManager: WorkManager, orderRepository: OrderRepository, userRepository: UserRepository,  mapRepository: MapRepository,  stepRepository: StepRepository, mapPlacesRepository: MapPlacesRepository, locationRepository: LocationRepository, categoriesRepository: CategoriesRepository,  searchRepository: SearchRepository, locationManager: LocationManager, locationSharedPref: LocationSharedPref, stepProfileEvents: StepProfileEvents, homeScreenEvents: HomeScreenEvents, mapScreenEvents: MapScreenEvents, tileEvents: TileEvents, categoryEvents: CategoryEvents, exploreSliderEvents: ExploreSliderEvents, inviteFriendsEvents: InviteFriendsEvents, paymentInApp: PaymentInApp, permissionEvents: PermissionEvents, preferencesHelper: PreferencesHelper, additionalRepository: LocationRepository, onboardingEvents: OnboardingEvents, stringResourceProvider: StringResourceProvider, versionUtils: VersionUtils, featureFlagsRepository: FeatureFlagsRepository, defaultDispatcher: CoroutineDispatcher, mainDispatcher: CoroutineDispatcher, ioDispatcher: CoroutineDispatcher, errorManager: ErrorManager, json: Json) : BaseViewModel() {

    private val workManager: WorkManager
    private val orderRepository: OrderRepository
    private val mapRepository: MapRepository
    private val stepRepository: StepRepository
    private val mapPlacesRepository: MapPlacesRepository

    // Managers
    private val locationManager: LocationManager
    private val locationSharedPref: LocationSharedPref

    // Analytics
    private val stepProfileEvents: StepProfileEvents
    private val homeScreenEvents: HomeScreenEvents
    private val mapScreenEvents: MapScreenEvents
    private val tileEvents: TileEvents
    private val categoryEvents: CategoryEvents
    private val exploreSliderEvents: ExploreSliderEvents
    private val inviteFriendsEvents: InviteFriendsEvents
    private val permissionEvents: PermissionEvents
    private val onboardingEvents: OnboardingEvents

    // Objects
    private val stringResourceProvider: StringResourceProvider
    private val versionUtils: VersionUtils
    private val json: Json

    // Current User
    val currentUser: UserResponse?
        get() = userRepository.getCachedUser()

    private var nearbyJob: Job? = null
    private var mapJob: Job? = null
    private var categoryJob: Job? = null
    private var refreshJob: Job? = null
    private var searchJob: Job? = null
    private var userJob: Job? = null
    private var locationJob: Job? = null

    private var mapDataJob: Job? = null

    // Text
    private var searchQuery: String? = null

    var sheetVisibility: SheetState? = null

    var screenState: MapScreenState? = null

    private val eventChannel = ObservableLiveData<MapEvent>(0)

    private val cardsLiveData = MutableLiveData<StepListWrapper>()
    private val searchTextLiveData = MutableLiveData<SearchBarModel>()

    private val selectedCardLiveData = ObservableLiveData<FeatureSelection?>(0)
    private val locationLiveData = ObservableLiveData<LatLng>(0)
    private val selectedLocationLiveData = MutableLiveData<LatLng>()
    private val categoryLiveData = MutableLiveData<Categories>()
    private val categoriesLiveData = MutableLiveData<List<Categories>>()

    private val mapLiveData = MutableLiveData<MapUiState>()

    private val sheetLiveData = MutableLiveData<SheetState>()
    private val filterLiveData = MutableLiveData<ApplyFiltration>()
    private val toggleLiveData = MutableLiveData<Boolean>()

    private val locationRepository: LocationRepository
    private val searchRepository: SearchRepository
    private val categoriesRepository: CategoriesRepository
    private val preferencesHelper: PreferencesHelper
    private val additionalRepository: LocationRepository
    private val paymentInApp: PaymentInApp
    private val featureFlagsRepository: FeatureFlagsRepository

    // Channels
    private val refreshChannel: ObservableLiveData<Int>
    private val fromLoginChannel: ObservableLiveData<Boolean>
    private val backChannel: ObservableLiveData<Unit>

    private val userRepository: UserRepository

    private var pendingLocationJob: Job? = null
    private var pendingLocation: PendingLocation? = null

    /**
     * These are matched by locationId against clicked cards in onRecommendClicked.
     */
    val sliderItems = ArrayList<RecommendationSliderData>()

    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Any>()

    private var loadState = LoadState.NONE
    private var featuredItems: List<StepItem> = emptyList()
    private var nearbyItems: List<StepItem> = emptyList()
    private var savedItems: List<StepItem> = emptyList()

    private var highlightedItems: List<ExploreMapsData>? = null

    private var objectId: String? = null

    private val defaultDispatcher: CoroutineDispatcher

    private val mainDispatcher: CoroutineDispatcher
    private val ioDispatcher: CoroutineDispatcher

    private val errorManager: ErrorManager

    /**
     * The map starts out reloading, so selectCategory and resetMapState skip their reset until the
     * state has settled.
     */
    private var mapState: MapState = ReloadingState(EmptyState)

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
        // The billing connection is started up front, before any payment status lookup such as the
        // one in loadSelectedMap.
        paymentInApp.startConnection()
        val workInfo = workInfoFlow(workManager)
        // The job is kept so that resetMapState can replace it with a fresh load.
        mapDataJob = viewModelScope.launch {
            loadMapData()
        }
        viewModelScope.launch {
            collectWorkInfo(workInfo)
        }
        // The profile is loaded only when a cached user with an id exists. A signed-out start
        // skips it.
        val currentUserId = currentUser?.id
        if (currentUserId != null) {
            userJob?.cancel()
            userJob = viewModelScope.launch {
                loadUserProfile(currentUserId)
            }
        }
        refreshHome()

        // The arguments are consumed once. Removing them keeps an instance recreated from the same
        // saved state from reopening the object or repeating the post-login flow.
        objectId = savedStateHandle.get<String>("OBJECT_ID")
        fromLoginChannel.value = savedStateHandle.get<Boolean>("FROM_LOGIN_OR_SIGN_UP") ?: false

        removeKeys(savedStateHandle, "OBJECT_ID", "FROM_LOGIN_OR_SIGN_UP")
    }

    // Reads the last selected map and resolves its payment status
    private suspend fun loadSelectedMap(): MapWithPaymentStatus? {
        // first() reads the stored id once rather than observing it. A null or empty id yields no
        // map.
        val mapId = preferencesHelper.dataStore.data.map { it[PreferencesHelper.SELECTED_MAP_ID] }.first()
        val map: StMap? = if (mapId.isNullOrEmpty()) null else mapRepository.getMap(mapId)
        if (map == null) {
            return null
        }
        // A null isPremium counts as free, so only maps marked premium query billing.
        val status = if (map.isPremium != true) {
            PaymentStatus.NOT_PAID
        } else {
            paymentInApp.getMapPaymentStatus(map)
        }
        return MapWithPaymentStatus(map, status)
    }

    private fun selectCategory(categories: Categories, position: LatLng, zoom: Double, source: String) {
        updateCategories(categories, source)
        val state = mapState
        // Only a settled state is reset; EmptyState and ReloadingState skip straight to loading
        // pins.
        if (state !is EmptyState && state !is ReloadingState) {
            resetMapState(position, zoom, false)
        }
        viewModelScope.launch {
            loadCategoryPins(categories, position, zoom)
        }
        viewModelScope.launch {
            trackCategorySelected(categories)
        }
    }

    // Adds two shimmer placeholders, or removes all of them
    private fun toggleShimmer(list: MutableList<ExploreMapsData>, show: Boolean) {
        // Calling with show twice still leaves exactly two placeholders. Hiding removes every
        // shimmer, however many there are.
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
        // Nothing is rebuilt before a map state has been published. A null result keeps the
        // current value.
        val current = mapLiveData.value ?: return
        // The state is built off the main thread, and withContext returns before LiveData.value is
        // set on the caller's context.
        val updated = withContext(defaultDispatcher) {
            buildMapUiState(current, flag, zoom)
        }
        if (updated != null) {
            mapLiveData.value = updated
        }
    }

    fun runTextSearch(text: String, list: List<StepItem>?) {
        // The previous search is cancelled so that only the latest query's results are delivered.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            runSearchInBackground(list, text)
        }
    }

    fun onFeatureClick(feature: Feature, renderedFeatures: List<Feature>, zoom: Double, position: LatLng) {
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

    fun loadUserStepsByState(state: String) {
        val currentUserId = currentUser?.id
        if (currentUserId != null) {
            viewModelScope.launch {
                loadStepsForUser(currentUserId, state)
            }
        }
    }

    /**
     * Only a category map selector reports "category". Every other state reports
     * "default_categories".
     */
    fun getCategoryType(): String {
        val nameType = if (mapState is CategoryMapSelector) {
            "category"
        } else {
            "default_categories"
        }
        return nameType
    }

    fun onBackToParentCategory(radius: Double, position: LatLng) {
        // Outside a child category this falls back to moving to the position with a cleared state.
        // A child without a parent id does nothing.
        val item = mapState as? ChildCategoryItem ?: return moveToLocation(position, radius, true)
        val id = item.childCategory.parentCategoryId ?: return
        viewModelScope.launch {
            returnToParentCategory(id, position, radius)
        }
    }

    fun trackSliderCardClick(item: MapPinCard, sliderData: RecommendationSliderData) {
        val locationId = item.locationId()
        val stepId = item.stepId()
        val searchAction = mapState as? RegularSearchAction
        // A card is reported as "search" only when its locationId matches the card of the active
        // search action.
        val isSearch = if (searchAction != null && item.locationId() == searchAction.card?.locationId()) "search" else "homeScreen_card"

        eventChannel.value = OpenStepProfile(
            RecommendationRequiredData(
                cardName = item.cardData.title,
                stepId = stepId,
                locationId = locationId,
                mapId = item.cardData.mapId,
                cardCategory = isSearch,
                typeName = this.getCategoryType(),
                sliderData = sliderData,
                category = mapState.selectedCategory(),
                isFromSlider = true
            )
        )
    }

    fun shareStep(step: MapPinCard) {
        // The step id fills the single placeholder, formatted with the default locale.
        val url = "https://share.example/s/%s".format(Locale.getDefault(), *arrayOf<Any?>(step.id))
        val details = stringResourceProvider.getString(R.string.share_tile_caption) as String
        val stepId = step.id
        // The target map id is preferred and mapId is the fallback.
        val type = step.cardData.targetMapId ?: step.cardData.mapId

        eventChannel.value = ShareObjectsEvent(
            LocationShareInfo(
                url = url,
                details = details,
                stepId = stepId,
                mapId = type,
                source = "LOCATION_PROFILE",
                shareStage = ShareStage.LOCATION_PROFILE,
                pageName = "homeScreen_card"
            )
        )
    }

    fun selectCard(card: MapPinCard, isSelected: Boolean) {
        // The location is captured at the moment of the click, before the background work starts.
        // A newer selection cancels the previous one.
        val coordinates = locationManager.getCurrentLocation()
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            selectCardInBackground(card, isSelected, coordinates)
        }
    }

    fun showCardsFromList(item: StepItem) {
        // A copy is taken so the background work on defaultDispatcher does not iterate the live
        // list while it is being replaced. With no cards published, nothing happens.
        val l = cardsLiveData.value?.list?.let {
            ArrayList(it)
        } ?: return
        viewModelScope.launch(defaultDispatcher) {
            showCardsInBackground(l, item)
        }
    }

    fun refreshExplore() {
        viewModelScope.launch {
            refreshExploreSlider()
        }

        // The slider always refreshes, but home data loads only when nothing has been loaded yet.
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
        // The new state is written to the existing pending location before the branch, so FINISHED
        // marks it before applyPendingLocation checks it. A STARTED call with a null position
        // still updates the old entry but starts nothing.
        pendingLocation?.state = state
        when (state) {
            PendingLocationState.STARTED -> {
                if (position == null) {
                    return
                }
                pendingLocation = PendingLocation(position, state)
                pendingLocationJob?.cancel()
                pendingLocationJob = viewModelScope.launch {
                    resolveAddress(position)
                }
            }
            // Cancelling also stops any address resolution still running for the dropped pin.
            PendingLocationState.CANCELLED -> {
                pendingLocationJob?.cancel()
                pendingLocation = null
            }
            PendingLocationState.FINISHED -> applyPendingLocation()
            else -> Unit
        }
    }

    fun refreshHome() {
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
        val list = categoriesLiveData.value?.toMutableList()
        viewModelScope.launch(defaultDispatcher) {
            updateCategoriesInBackground(list, category, source)
        }
    }

    fun resetMapState(position: LatLng, zoom: Double, clearState: Boolean) {
        // This does nothing while a reload is in progress, so repeated calls never stack
        // ReloadingState inside ReloadingState. The initial state is ReloadingState(EmptyState),
        // so calls are ignored until something replaces it.
        if (mapState is ReloadingState) {
            return
        }
        mapDataJob = viewModelScope.launch {
            loadMapData()
        }
        // The category is read before mapState is overwritten, because the ReloadingState set
        // below replaces the state it would come from.
        val category = mapState.selectedCategory()
        var previous: MapState = EmptyState
        // With clearState the reload wraps EmptyState. Otherwise it wraps a copy of the current
        // state, and any other state type also becomes EmptyState.
        if (!clearState) {
            previous = when (val state = mapState) {
                is RegularSearchAction -> state.copy()
                is ChildCategoryItem -> state.copy()
                is CategoryMapSelector -> state.copy()
                is ReloadingState -> state.copy()
                else -> EmptyState
            }
        }
        mapState = ReloadingState(previous)
        if (category != null) {
            // This passes useQuery as false, so the nearby load always runs with a null query.
            searchArea(position, zoom, false)
            viewModelScope.launch {
                clearCategory(category)
            }
        }
        // Restoring highlighted search results takes precedence. The selected card is cleared only
        // when there was nothing to restore.
        val highlighted = highlightedItems
        if (!highlighted.isNullOrEmpty()) {
            highlightedItems = null
            eventChannel.value = RestoreSearchResults
        } else if (selectedCardLiveData.value != null) {
            selectedCardLiveData.value = null
        }
        updateSearchText("")
        toggleLiveData.value = false
        eventChannel.value = HighlightFeature(null)
    }

    fun moveToLocation(position: LatLng, zoom: Double, clearState: Boolean) {
        viewModelScope.launch {
            trackMapMoved()
        }
        resetMapState(position, zoom, clearState)
        // A missing sheet state counts as HALF, so only an explicitly hidden sheet is reopened
        // with PREVIOUS.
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
        // Address cards open the address flow instead of being selected. The keyboard is hidden
        // after either branch.
        if (!mapPinCard.isAddress()) {
            viewModelScope.launch {
                trackCardClick(mapPinCard, "app_recommend_clicked")
            }
            val location = locationManager.getCurrentLocation()
            selectCard(mapPinCard, true)
            // A card that matches a slider item by location id opens its profile. Any other card
            // is shown in the list and its details are loaded.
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
            // Missing coordinates default to 0.0.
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
            // The saved flag is read before the toggle is launched, so the tooltip shows only when
            // the card is being saved.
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
        // Only a finished pin is applied. Without an address the list shows an empty card and the
        // pending entry is kept.
        if (pending.state == PendingLocationState.FINISHED) {
            val address = pending.address
            if (!address.isNullOrEmpty()) {
                // Show the dropped pin as a single address card
                val location = pending.location
                val cardData = CardData("ADDRESS", location.latitude, location.longitude, pending.address ?: "")
                val card = MapPinCard(id = "ADDRESS", type = "ADDRESS", cardData = cardData)
                val feature = card.toFeature()
                eventChannel.value = SelectMapFeature(SelectedFeature(feature))
                selectedCardLiveData.value = FeatureSelection(feature, false)
                val currentLocation = locationManager.getCurrentLocation()
                val isCategory = mapState is CategoryMapSelector
                val list = listOf(StepItem(card, currentLocation, isCategory = isCategory))
                cardsLiveData.value = StepListWrapper(list, false)
                // The dropped pin becomes a search state with no card. The pending entry is
                // cleared only on this path.
                val searchAction = RegularSearchAction(null)
                mapState = searchAction
                searchTextLiveData.value = SearchBarModel(pending.address ?: "", searchAction)
                viewModelScope.launch {
                    trackAddressSelected()
                }
                pendingLocation = null
                return
            }
            cardsLiveData.value = StepListWrapper(listOf(EmptyCardItem), false)
        }
    }

    fun onSearchResultSelected(search: Search, card: MapPinCard?, info: AreaInfo?, zoom: Double) {
        // Area results need area info to move the camera. An area without info goes through the
        // general result handler.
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
        // While a category map selector is shown, the sheet is always hidden, whatever visibility
        // was requested.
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
        // Asking for a query search with no stored query returns before the running nearby load is
        // cancelled.
        if (useQuery && query == null) {
            return
        }
        nearbyJob?.cancel()
        nearbyJob = viewModelScope.launch {
            loadArea(position, query, useQuery, zoom)
        }
    }

}
