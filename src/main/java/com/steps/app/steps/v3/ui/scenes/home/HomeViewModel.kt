/*
 * Drives the home map screen: it holds the active map filter, the pin card list, the selected pin
 * and one-shot UI events as LiveData for the view to observe. Taps on pins, cards, categories,
 * search results and reverse-geocoded positions come in through the methods here, which start Rx
 * subscriptions or coroutine tasks. The results come back through the home task and callback
 * classes, which receive this view model and write its fields. Most request kinds keep their
 * latest Job or Disposable in a field and cancel or dispose the previous one before starting
 * again, so only the newest response updates the screen. Pin state changes are merged in updatePin
 * and then applied on the main dispatcher.
 */
package com.steps.app.steps.v3.ui.scenes.home

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope

import extensions.orZero
import extensions.trackEvent

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.categories.Categories
import com.steps.app.steps.v3.domain.model.explore.ExploreMap
import com.steps.app.steps.v3.domain.model.explore.ExploreModel
import com.steps.app.steps.v3.domain.model.mapPinCard.CardData
import com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.domain.model.search.AreaInfo
import com.steps.app.steps.v3.domain.model.search.Search
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.domain.model.user.User

import analytics.AnalyticsEvents
import analytics.CategoryEvents
import analytics.HomeScreenEvents
import analytics.InviteFriendsEvents
import analytics.MixpanelTileEvents
import analytics.StepProfileEvents

import callbacks.PlaceCallbacks

import data.LocationRepositoryImpl

import filter.MapFilter

import geocoding.LocationSearchState
import geocoding.LocationState

import geojson.setIcon
import geojson.stepId
import geojson.toMapPinCard

import handlers.SubscriptionHandlers

import home.AddCardTask
import home.AddressCardTask
import home.AddressFilter
import home.ApplyPinStatesTask
import home.ApplyRecommendedIdsTask
import home.CameraState
import home.CardListState
import home.CategoryChanged
import home.CategoryClearedTask
import home.CategoryFilter
import home.CategorySource
import home.ClearFocus
import home.HomeCallbacks
import home.HomeDataTask
import home.HomeVisibility
import home.MoveToFeature
import home.NearbyPlacesTask
import home.NoFilter
import home.OpenPlace
import home.ParentCategoryFetch
import home.PinCardItem
import home.PinPlacesConsumer
import home.PlaceholderCards
import home.RefreshTask
import home.SearchBarState
import home.SearchSelectedTask
import home.SelectCategoryTask
import home.SelectedPin
import home.StartupTask
import home.SubCategoryFilter
import home.UpdateFeaturesTask
import home.UpdatePinCardTask
import home.UpdateSearchBar
import home.ZoomTask

import io.reactivex.rxjava3.disposables.Disposable

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import livedata.EventLiveData

import app.location.LocationManager as UserLocationManager

import map.BaseMapViewModel
import map.FeatureTarget
import map.PinState

import mappers.GeocodeMappers

import navigation.PlaceScreenArgs

import order.OrderRepository

import pindetails.PinDetailsConsumer

import predicates.ExploreMapFilters

import preferences.SharedPreferencesHelper

import repository.CategoriesRepository
import repository.LocationRepository
import repository.MapPlacesRepository
import repository.MapRepository
import repository.SearchRepository
import repository.UserRepository

import schedulers.RxSchedulers

import status.UserStatus

import timber.log.Timber

import tracking.HomeScreenEventsImpl

import work.WorkManagerScheduler

import org.json.JSONException
import org.json.JSONObject

class HomeViewModel(
    val userRepository: UserRepository,
    val context: Application,
    val workManager: WorkManagerScheduler,
    val orderRepository: OrderRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val mapRepository: MapRepository,
    val stepProfileEvents: StepProfileEvents,
    val homeScreenEvents: HomeScreenEvents,
    val mapPlacesRepository: MapPlacesRepository,
    val categoriesRepository: CategoriesRepository,
    val searchRepository: SearchRepository,
    val locationRepository: LocationRepository,
    val locationManager: UserLocationManager,
    val events: AnalyticsEvents,
    val tileEvents: MixpanelTileEvents,
    val categoryEvents: CategoryEvents,
    val inviteFriendsEvents: InviteFriendsEvents,
) : BaseMapViewModel() {

    /**
     * Cached recommendation data; onGenreClick looks a pin up here by locationId equal to the
     * pin's id and, on a hit, opens the place without a network fetch.
     */
    val sliderData = ArrayList<RecommendationSliderData>()

    var currentUser: UserStatus = UserStatus.UNKNOWN

    /**
     * Pin states keyed by id; updatePin replaces this list with an edited copy rather than
     * mutating it.
     */
    var recommendedItems: List<PinState> = emptyList()

    /**
     * Location ids appended by updatePin when a plain pin is highlighted; the list is replaced,
     * not mutated, and entries are not de-duplicated.
     */
    var recommendedLocationIds: List<String> = emptyList()

    /**
     * Active map filter; clearCategory resets it to NoFilter, and categorySource, showCard and
     * openParentCategory branch on its type.
     */
    var currentFilter: MapFilter = NoFilter

    val addressData = EventLiveData<Any>()

    val cardList = MutableLiveData<CardListState>()

    /**
     * publishAddressCard sets this and clearCategory nulls it, while updatePin compares its
     * feature's stepId with a pin id to decide highlighting.
     */
    val selectedFeature = EventLiveData<SelectedPin?>()

    val uiEvents = EventLiveData<Any>()

    val exploreData = MutableLiveData<ExploreModel>()

    val loadingData = MutableLiveData<Any>()

    val categoryState = MutableLiveData<Any>()

    val userData = MutableLiveData<User>()

    val visibilityData = MutableLiveData<HomeVisibility>()

    val categoryData = MutableLiveData<Any>()

    var searching = false

    var userLocation: LatLng? = null

    /**
     * Latest launched coroutine per request kind, kept so the next request of that kind can cancel
     * it first.
     */
    var zoomJob: Job? = null
    var nearbyJob: Job? = null
    var homeDataJob: Job? = null
    var searchJob: Job? = null

    /**
     * Latest Rx subscription per request kind, also registered through addDisposable.
     */
    var pinDisposable: Disposable? = null
    var recommendationDisposable: Disposable? = null
    var userDisposable: Disposable? = null
    var featureDisposable: Disposable? = null
    var loadDisposable: Disposable? = null
    var locationDisposable: Disposable? = null

    var searchQuery: String? = null

    var cameraState: CameraState? = null

    /**
     * Position whose reverse geocode is in flight; publishAddressCard consumes it once its state
     * is FINISHED.
     */
    var pendingLocation: LocationState? = null

    init {
        // Home data loading and startup work begin as soon as the view model is created, before
        // any view observes it.
        homeDataJob = viewModelScope.launch(block = HomeDataTask(this, null))
        viewModelScope.launch(block = StartupTask(this, null))
        val user = getCurrentUser()
        // Without a signed-in user nothing is observed; with one, the cached user is published at
        // once and later changes arrive through the observed stream.
        if (user != null) {
            userData.value = user
            // Disposing first keeps a single user subscription alive.
            userDisposable?.dispose()
            userDisposable = userRepository.observeUser(user.id)
                .subscribeOn(RxSchedulers.background)
                .unsubscribeOn(RxSchedulers.background)
                .observeOn(RxSchedulers.main)
                .subscribe(HomeCallbacks(this, 0), SubscriptionHandlers.onUserError)
            userDisposable?.let { addDisposable(it) }
        }
    }

    fun onGenreClick(pin: MapPinCard, userLocation: LatLng, recommend: Boolean) {
        trackCardEvent(pin, "app_recommend_clicked")
        // Pin details are requested on every click, whether or not the place data below is already
        // cached.
        resolveGenre(pin, userLocation)

        val existing = sliderData.firstOrNull { it.locationId == pin.id }
        if (existing != null) {
            showCard(pin, existing, recommend)
        } else {
            // No cached data yet — fetch then show
            addToCardList(PinCardItem(pin.copy(), userLocation, true))
            // Only the latest pin place fetch stays subscribed, so a slow response for an earlier
            // pin cannot overwrite this one.
            pinDisposable?.dispose()
            // With a category filter active, the fetch is scoped to that category's id.
            val source = categorySource()
            val disposable = mapPlacesRepository.getPlaces(
                ids = listOf(pin.id),
                source = source.source,
                categoryId = source.category?.id,
            )
                .subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.main)
                .doOnSuccess(PlaceCallbacks(this, pin, userLocation, 9))
                .subscribe(PinPlacesConsumer(this, pin), SubscriptionHandlers.onPlacesError)
            pinDisposable = disposable
            addDisposable(disposable)
        }
    }

    /**
     * The subscription is not stored in a field, so an earlier details request is not disposed
     * when another pin is clicked; it is only tracked through addDisposable.
     */
    fun resolveGenre(pin: MapPinCard, location: LatLng) {
        // Shared with the consumer, which may replace the card once details arrive
        val cardRef = Ref.ObjectRef<MapPinCard>()
        cardRef.element = pin
        val disposable = mapPlacesRepository.getPinDetails(pin)
            .subscribeOn(RxSchedulers.background)
            .unsubscribeOn(RxSchedulers.background)
            .observeOn(RxSchedulers.main)
            .subscribe(PinDetailsConsumer(this, location, cardRef), SubscriptionHandlers.onPinError)
        addDisposable(disposable)
    }

    fun refresh() {
        // Runs on Dispatchers.Default rather than the main thread; no earlier refresh is
        // cancelled.
        viewModelScope.launch(Dispatchers.Default, block = RefreshTask(this, null))
    }

    /**
     * Does nothing when the card list has no value or no cards, so the item is dropped rather than
     * starting a new list.
     */
    fun addToCardList(item: PinCardItem) {
        val state = cardList.value
        if (state != null) {
            val cards = state.cards
            if (cards != null) {
                // A mutable copy goes to AddCardTask; the list held by the LiveData is not
                // modified here.
                val list = cards.toMutableList()
                viewModelScope.launch(block = AddCardTask(this, list, item, null))
            }
        }
    }

    fun setSearchText(text: String) {
        // The current filter travels with the text so the search bar reflects both together.
        uiEvents.value = UpdateSearchBar(SearchBarState(text, currentFilter))
    }

    fun trackCardEvent(card: MapPinCard, event: String) {
        // Recommend clicks and all other events go to different tracker methods; both use an empty
        // status string when no user is signed in.
        if (event == "app_recommend_clicked") {
            val id = card.id
            val status = getCurrentUser()?.userGeneralStatus ?: ""
            stepProfileEvents.trackRecommendClick(id, "", status, "", "homeScreen_card", card.id)
        } else {
            val id = card.id
            val status = getCurrentUser()?.userGeneralStatus ?: ""
            stepProfileEvents.trackCardClick(id, "", status, "", card.id, "homeScreen_card")
        }
    }

    fun clearCategory(position: LatLng?) {
        // Home data is reloaded on every clear, even when no category was active.
        homeDataJob = viewModelScope.launch(block = HomeDataTask(this, null))
        // The filter is read before it is reset, so the category that was active is still known
        // below.
        val filter = currentFilter
        val category = if (filter is CategoryFilter) filter.category else null
        currentFilter = NoFilter
        // Nearby places reload without a category id, and the cleared category is handled on the
        // IO dispatcher, only when a CategoryFilter was active.
        if (category != null) {
            loadNearbyPlaces(position, null)
            viewModelScope.launch(Dispatchers.IO, block = CategoryClearedTask(category, this, null))
        }
        // Only a non-null selection is cleared, which avoids emitting a redundant null.
        if (selectedFeature.value != null) {
            selectedFeature.value = null
        }
        // The three UI updates are emitted in this order: blank search text, no category, then
        // focus cleared.
        setSearchText("")
        uiEvents.value = CategoryChanged(null)
        uiEvents.value = ClearFocus
    }

    fun selectCategory(category: Categories, position: LatLng?) {
        // CategoryChanged is emitted right after the task is launched, without waiting for it to
        // finish.
        viewModelScope.launch(block = SelectCategoryTask(this, category, position, null))
        uiEvents.value = CategoryChanged(category)
    }

    /**
     * Returns the active filter when it is a category or sub-category filter, else null; a
     * SubCategoryFilter qualifies as a CategoryFilter.
     */
    fun currentCategoryFilter(): CategoryFilter? {
        val filter = currentFilter
        var result: CategoryFilter? = null
        if (filter is CategoryFilter) {
            result = filter as? CategoryFilter
        } else if (filter is SubCategoryFilter) {
            result = filter as? SubCategoryFilter
        }
        return result
    }

    fun getCurrentUser(): User? = userRepository.getCurrentUser()

    /**
     * With a CategoryFilter active this gives its category and "category"; with NoFilter or
     * AddressFilter it gives null and "default_categories".
     */
    fun categorySource(): CategorySource =
        CategorySource(
            currentCategoryFilter()?.category,
            if (currentCategoryFilter() != null) "category" else "default_categories",
        )

    fun onLocationStateChanged(position: LatLng?, state: LocationSearchState) {
        // The new state is copied onto the pending location first, so publishAddressCard sees it
        // when ordinal 2 is handled.
        pendingLocation?.state = state

        // Branches on the enum ordinal: 0 starts a reverse geocode, 1 abandons it, 2 tries to
        // publish the result; other ordinals do nothing beyond the state copy above.
        when (state.ordinal) {
            0 -> {
                // A null position leaves the pending location in place, with only its state
                // updated.
                if (position == null) return
                // The pending location is replaced and the previous geocode disposed, so only the
                // newest position's address is kept.
                pendingLocation = LocationState(position, state)
                locationDisposable?.dispose()
                val latitude = position.latitude
                val longitude = position.longitude
                val observable = (locationRepository as LocationRepositoryImpl).api
                    .reverseGeocode(latitude, longitude)
                    .toObservable()
                // Results are mapped to an address result off the main thread and delivered to the
                // callbacks on the main thread.
                locationDisposable = observable
                    .map(GeocodeMappers.addressResult)
                    .subscribeOn(RxSchedulers.io)
                    .observeOn(RxSchedulers.main)
                    .subscribe(HomeCallbacks(this, 7), HomeCallbacks(this, 8))
                locationDisposable?.let { addDisposable(it) }
            }
            1 -> {
                // Disposes the geocode and drops the pending position, so a later publish finds
                // nothing to show.
                locationDisposable?.dispose()
                pendingLocation = null
            }
            2 -> publishAddressCard()
        }
    }

    fun onSearchSelected(
        search: Search,
        card: MapPinCard?,
        info: AreaInfo?,
        userLocation: LatLng,
        query: String?,
    ) {
        // An in-flight pin place fetch from onGenreClick is disposed so its result cannot arrive
        // after the search selection.
        pinDisposable?.dispose()
        viewModelScope.launch(block = SearchSelectedTask(this, card, info, search, query, userLocation, null))
    }

    fun setVisibility(visibility: HomeVisibility) {
        visibilityData.value = visibility
    }

    fun loadNearbyPlaces(position: LatLng?, categoryId: String?) {
        // A null position skips the load and leaves any running load untouched; otherwise the
        // previous load is cancelled so only the latest position's results arrive.
        if (position == null) return
        nearbyJob?.cancel()
        nearbyJob = viewModelScope.launch(Dispatchers.IO, block = NearbyPlacesTask(this, position, categoryId, null))
    }

    fun fetchRecommendations(ids: List<String>) {
        // Disposing the previous request means only the newest id list's recommendations are
        // delivered.
        recommendationDisposable?.dispose()
        val source = categorySource()
        val disposable = mapPlacesRepository.getPlaces(
            ids = ids,
            source = source.source,
            categoryId = source.category?.id,
        )
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .map(HomeCallbacks(this, 3))
            .subscribe(HomeCallbacks(this, 4), SubscriptionHandlers.onRecommendationsError)
        recommendationDisposable = disposable
        addDisposable(disposable)
    }

    fun publishAddressCard() {
        // Requires a pending location whose state is FINISHED; otherwise returns without changes.
        val location = pendingLocation ?: return
        if (location.state != LocationSearchState.FINISHED) return

        // With no address a placeholder card is shown and pendingLocation is kept rather than
        // cleared.
        if (location.address.isNullOrEmpty()) {
            cardList.value = CardListState(listOf(PlaceholderCards.addressNotFound), false)
            return
        }

        val position = location.position
        // The card uses "ADDRESS" as both id and type and carries the geocoded coordinates and
        // address.
        val data = CardData("ADDRESS", position.latitude, position.longitude, location.address ?: "")
        val card = MapPinCard(id = "ADDRESS", type = "ADDRESS", cardData = data)
        val feature = card.toFeature()
        // The map moves to the card, the card becomes the selection and the only card in the list,
        // and the search bar switches to the address under AddressFilter.
        uiEvents.value = MoveToFeature(FeatureTarget(feature))
        selectedFeature.value = SelectedPin(feature, false, null)
        val userPosition = locationManager.getCurrentLocation()
        cardList.value = CardListState(listOf(PinCardItem(card, userPosition, false)), false)
        uiEvents.value = UpdateSearchBar(SearchBarState(location.address ?: "", AddressFilter))
        viewModelScope.launch(Dispatchers.IO, block = AddressCardTask(this, null))
        // Clearing the pending location stops the same result from being published twice.
        pendingLocation = null
    }

    fun onFeatureTapped(
        feature: Feature,
        renderedFeatures: List<Feature>,
        zoom: Double,
        position: LatLng,
        userPosition: LatLng,
    ) {
        featureDisposable?.dispose()
        // The camera at the time of the tap is stored before any other work.
        cameraState = CameraState(zoom, position)
        val stepId = feature.stepId()
        val screenEvents = homeScreenEvents as HomeScreenEventsImpl
        // A JSON failure while building the event is logged and does not stop the tap handling.
        try {
            val properties = JSONObject()
            t_2.K(properties, "step_id", stepId)
            screenEvents.tracker.trackEvent("app_homeScreen_pin_tapped", properties)
        } catch (e: JSONException) {
            Timber.e(e)
        }

        // Move the tapped feature to the front of the rendered ones
        val tapped = renderedFeatures.toMutableList()
        // Example: rendered A, B, C with B tapped becomes B, A, C; a tapped feature not among them
        // is simply prepended, giving X, A, B, C.
        val index = tapped.indexOfFirst { it.stepId() == feature.stepId() }
        if (index >= 0) {
            tapped.removeAt(index)
        }
        tapped.add(0, feature)
        // The reordered set goes to the map, and the card list below follows the same order.
        mapFeatures.value = FeatureCollection.fromFeatures(tapped)

        val items = tapped.map { PinCardItem(it.toMapPinCard(), userPosition, false) }
        val ids = items.map { it.card.id }
        // Recommendations are requested for every card id, while the list is shown without waiting
        // for them.
        fetchRecommendations(ids)
        cardList.value = CardListState(items, true)
    }

    fun showCard(card: MapPinCard, data: RecommendationSliderData, recommend: Boolean) {
        val locationId: String
        val placeId: String?
        if (card.isPlace()) {
            locationId = card.locationId() ?: ""
            placeId = card.id
        } else {
            if (!card.isLocation()) return
            locationId = card.id
            placeId = null
        }
        val mapId = card.cardData.mapId
        // Source and category id follow the same rule as categorySource.
        val source = if (currentCategoryFilter() != null) "category" else "default_categories"
        val categoryId = currentCategoryFilter()?.category?.id
        val args = PlaceScreenArgs(placeId, locationId, mapId, "homeScreen_card", source, data, recommend, categoryId)
        uiEvents.value = OpenPlace(args)
    }

    suspend fun openParentCategory(position: LatLng?) {
        // Only acts for a sub-category filter with a parent category id; a null fetch result also
        // stops here.
        val filter = currentFilter as? SubCategoryFilter ?: return
        val parentCategoryId = filter.subCategory.parentCategoryId ?: return
        val categories = withContext(Dispatchers.IO, ParentCategoryFetch(this, parentCategoryId, null)) ?: return
        // The fetched parent is then selected the same way a user selection is.
        selectCategory(categories, position)
    }

    companion object {

        @JvmStatic
        fun applyZoom(model: HomeViewModel, zoom: Float) {
            // Cancelling first means rapid zoom changes run only the last ZoomTask.
            model.zoomJob?.cancel()
            model.zoomJob = model.viewModelScope.launch(Dispatchers.Default, block = ZoomTask(zoom, model, null))
        }

        @JvmStatic
        fun setExploreLoading(model: HomeViewModel, loading: Boolean) {
            val liveData = model.exploreData
            // A missing model is replaced by a new empty ExploreModel.
            val explore = liveData.value ?: ExploreModel()
            val maps = explore.maps ?: ArrayList()
            // Each loading call appends two shimmer entries, so two loading calls in a row leave
            // four; a non-loading call removes all of them at once.
            if (loading) {
                maps.add(ExploreMap.shimmer())
                maps.add(ExploreMap.shimmer())
            } else {
                maps.removeAll(ExploreMapFilters.isShimmer)
            }
            // Setting the object back notifies observers of the in-place change.
            liveData.value = explore
        }

        @JvmStatic
        suspend fun updatePin(model: HomeViewModel, pin: MapPinCard, oldPin: MapPinCard) {
            val saved = pin.isSaved
            val recommended = pin.recommendationState?.isRecommended == true
            val wasSaved = oldPin.isSaved
            val wasRecommended = oldPin.recommendationState?.isRecommended == true
            val blurbChanged = oldPin.recommendationState?.blurb != pin.recommendationState?.blurb
            val context = oldPin.context
            // Context pins count any change in saved, recommended or blurb. For other pins, &&
            // binds tighter than ||: saved must flip while the old pin was recommended,
            // recommended must flip while the old pin was saved, or the blurb must differ.
            // Example: old saved=false, recommended=true to new saved=true gives stateChanged; old
            // false, false to new saved=true gives neither flag.
            val contextChanged = context && (saved != wasSaved || recommended != wasRecommended || blurbChanged)
            val stateChanged = !context &&
                (saved != wasSaved && wasRecommended || wasSaved && recommended != wasRecommended || blurbChanged)
            // A plain pin that is not the selected one gets highlighted
            val highlight = if (!context && !saved && !recommended) {
                // With no selection the selected id is null and differs from the pin id, so the
                // pin is highlighted.
                val selectedId = model.selectedFeature.value?.feature?.stepId()
                selectedId != oldPin.id
            } else {
                false
            }

            // A state change wins over highlight for the list updates, but when both hold, the
            // feature update below still runs.
            if (contextChanged || stateChanged) {
                val states = model.recommendedItems.toMutableList()
                // The entry is keyed by the pin's location id, falling back to its own id, and is
                // overwritten if present or appended otherwise.
                val index = states.indexOfFirst { (pin.locationId() ?: pin.id) == it.id }
                val state = PinState(
                    pin.locationId() ?: pin.id,
                    saved,
                    recommended,
                    pin.context,
                    pin.recommendationState?.recommendationsCount.orZero(),
                    null,
                    pin.recommendationState?.blurb,
                    null,
                )
                if (index >= 0) {
                    states[index] = state
                } else {
                    states.add(state)
                }
                model.recommendedItems = states
                withContext(Dispatchers.Main, ApplyPinStatesTask(model, null))
            } else if (highlight) {
                val ids = model.recommendedLocationIds.toMutableList()
                // A pin without a location id adds nothing, yet the apply task still runs.
                pin.locationId()?.let { ids.add(it) }
                model.recommendedLocationIds = ids
                withContext(Dispatchers.Main, ApplyRecommendedIdsTask(model, null))
            }

            val feature = pin.toFeature()
            if (highlight) {
                feature.addStringProperty("card_image_url", "icon_regular_selected")
                // Works on a copy of the current map features, or an empty list when the map has
                // none.
                val features = model.mapFeatures.value?.features()?.toMutableList() ?: ArrayList()
                val index = features.indexOfFirst { it.stepId() == feature.stepId() }
                // Only an existing feature with the same stepId gets its icon changed; a missing
                // one leaves the list unchanged.
                if (index >= 0) {
                    val existing = features[index]
                    existing.setIcon("icon_regular_selected")
                    features[index] = existing
                }
                withContext(Dispatchers.Main, UpdateFeaturesTask(model, features, feature, null))
            }
            // The pin card update always runs last, whether or not any state or highlight changed.
            withContext(Dispatchers.Main, UpdatePinCardTask(model, highlight, pin, saved, recommended, null))
        }
    }
}
