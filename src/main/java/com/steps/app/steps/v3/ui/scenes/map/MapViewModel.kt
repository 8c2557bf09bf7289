/*
 * Backs the map screen: it holds the open map, the pin features drawn on it, the card list for
 * selected pins, tag filters and a pending address search. User actions arrive as method calls and
 * leave as one-shot objects on uiEvents, analytics calls, or WorkManager jobs. Data comes from Rx
 * repositories or suspend calls and is written into LiveData on the main thread. refreshCard is
 * the hub for pin updates: each emission goes to replacePinCard for the card list and to
 * updatePinState, which compares it with the copy taken at subscription and rewrites pinStates,
 * hiddenLocationIds and featureCollection. Most request kinds keep one disposable, and a new
 * request cancels the one before it.
 */
package com.steps.app.steps.v3.ui.scenes.map

import addstep.AddStepArgs
import analytics.AnalyticsEvents
import analytics.MapProfileEvents
import analytics.MixpanelTileEvents
import analytics.OnboardingEvents
import analytics.PreviousScreen
import analytics.SharePopupEvents
import analytics.ShowEvents
import analytics.StepProfileEvents
import analytics.TagEvents
import analyticsutil.AnalyticsLogger
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.mapPinCard.CardData
import com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.domain.model.search.AreaInfo
import com.steps.app.steps.v3.domain.model.search.Search
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.domain.model.step.ChangePreviewBody
import com.steps.app.steps.v3.domain.model.tag.Filter
import com.steps.app.steps.v3.domain.model.user.User
import com.steps.app.steps.v3.domain.model.workerArg.MapTrackEventParam
import eventwork.MapTrackEventWork
import featureext.pinId
import featureext.setIcon
import featureext.toPinCard
import geocoding.LocationSearchState
import geocoding.LocationState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.EventLiveData
import mapfilters.MapFilters
import mapitems.CameraPosition
import mapitems.EmptyAddressItem
import mapitems.PinCardItem
import mapitems.SelectedPin
import mapmode.CommentMode
import mapname.CommentActionListener
import mapstate.MapState
import mapui.AddStepEvent
import mapui.BaseMapViewModel
import mapui.FilterTagsEvent
import mapui.InitMapInfo
import mapui.ManageStateEvent
import mapui.MapPin
import mapui.ModeChangedEvent
import mapui.OpenFiltersEvent
import mapui.OpenRecommendationEvent
import mapui.OpenStepEvent
import mapui.PinCardsState
import mapui.PinState
import mapui.SaveActionEvent
import mapui.SelectionClearedEvent
import mapui.ShareEvent
import mapui.ShowPinEvent
import mapui.ShowSaveRecommendTooltipEvent
import org.json.JSONException
import org.json.JSONObject
import pininfo.PinInfo
import preferences.SharedPreferencesHelper
import preferences.SharedPreferencesHelperImpl
import prefstore.OnboardingPreferences
import recommendation.RecommendationState
import repository.LocationRepository
import repository.MapPlacesRepository
import repository.SearchRepository
import repository.StepRepository
import repository.UserRepository
import repositoryimpl.LocationRepositoryImpl
import repositoryimpl.StepRepositoryImpl
import saving.SavePlaceWork
import schedulers.RxSchedulers
import sharedata.LocationShareData
import sharedata.MapShareData
import sharedata.ShareSource
import sharedata.StepShareData
import sharing.MapShareRepository
import timber.log.Timber
import tracking.MapEventsTracker
import tracking.OnboardingTracker
import tracking.PreviousScreenTracker
import tracking.ScreenShowTracker
import app.location.LocationManager as UserLocationManager
import version.VersionUtils

/**
 * Dependencies are declared as interfaces, but several methods cast them to concrete types to
 * reach prefs, analytics or api: OnboardingTracker, PreviousScreenTracker, ScreenShowTracker,
 * MapEventsTracker, SharedPreferencesHelperImpl, StepRepositoryImpl and LocationRepositoryImpl.
 * Any other implementation makes those methods throw ClassCastException.
 */
class MapViewModel(
    val previousScreen: PreviousScreen,
    val events: AnalyticsEvents,
    val stepRepository: StepRepository,
    val userRepository: UserRepository,
    val onboardingEvents: OnboardingEvents,
    val mapShareRepository: MapShareRepository,
    val mapPlacesRepository: MapPlacesRepository,
    val sharePopupEvents: SharePopupEvents,
    val workManager: WorkManager,
    val tileEvents: MixpanelTileEvents,
    val context: Application,
    val tagEvents: TagEvents,
    val searchRepository: SearchRepository,
    val locationRepository: LocationRepository,
    val screenShowEvents: ShowEvents,
    val stepProfileEvents: StepProfileEvents,
    val mapProfileEvents: MapProfileEvents,
    val versionUtils: VersionUtils,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val locationManager: UserLocationManager
) : BaseMapViewModel() {

    /**
     * loadPins disposes this before each new request, so only the latest pin load reaches
     * loadedPlaces.
     */
    var pinsDisposable: Disposable? = null
    /**
     * selectPin replaces this on each details fetch, and clearSelection disposes it. A fetch still
     * in flight then cannot rewrite the card list after the selection is gone.
     */
    var selectedDetailsDisposable: Disposable? = null
    /**
     * Holds the zoom and centre written by onFeatureRendered and loadRecommendations. This class
     * only writes it.
     */
    var selectedStepCorners: CameraPosition? = null
    var locationDisposable: Disposable? = null
    /**
     * At most one reverse-geocode runs at a time. The request is disposed when a new location
     * arrives, when the search state takes the cancelling branch, or when it fails.
     */
    var geocoderDisposable: Disposable? = null
    /**
     * Holds the pending address search. onLocationStateChanged creates it, onAddressReceived fills
     * in the address, and resolveAddressPin clears it after building the address pin.
     */
    var mLocationState: LocationState? = null
    var selectedCardInfo: MapPinCard? = null
    /**
     * Keyed by card id, so each card has at most one live observation from refreshCard.
     */
    private val cardDisposables = HashMap<String, Disposable>()

    /**
     * Starts with a default StMap, so getMapId returns that map's id until setMap supplies a real
     * one.
     */
    var mapsState = MapState(StMap())
    var selectedPosition = -1
    /**
     * loadRecommendations replaces the whole list. When selectPin finds an entry with the pin's
     * locationId, it opens the recommendation flow instead of loading details.
     */
    val recommendations = ArrayList<RecommendationSliderData>()
    val filters = MapFilters()
    var currentScreenName = "map_view"
    /**
     * Each PinState is keyed by locationId, or by id when there is no locationId. updatePinState
     * replaces an entry or appends one, then publishes the new list.
     */
    var pinsDetails: List<PinState> = emptyList()
    /**
     * Only ever grows through saveLocationId, which adds without checking. The same id can
     * therefore appear more than once.
     */
    var locationIds: List<String> = emptyList()

    val initMapInfoLiveData = EventLiveData<InitMapInfo>()
    val unFilteredCount = EventLiveData<Int>()
    val appliedFilters = EventLiveData<List<Filter>>()
    /**
     * The card list under the map. replacePinCard does nothing while this is null.
     */
    val updateSelectedPin = MutableLiveData<PinCardsState>()
    val pinStates = EventLiveData<List<PinState>>()
    val hiddenLocationIds = EventLiveData<List<String>>()
    /**
     * The currently selected pin feature, where null means nothing is selected. clearSelection and
     * updatePinState both test for that null.
     */
    val unFilteredLiveData = EventLiveData<SelectedPin?>()
    val isFiltersMenuHighlighted = MutableLiveData<Boolean>()
    val loadedPlaces = EventLiveData<List<MapPinCard>>()
    /**
     * Carries event objects of any type, so observers must dispatch on the runtime class.
     */
    val uiEvents = EventLiveData<Any>()
    val isSaveRecommendTooltipToShow = MutableLiveData<Boolean>()
    val loadedPinInfo = MutableLiveData<PinInfo>()
    val searchText = MutableLiveData<String>()
    var firstAttempt = true

    /** Compares a refreshed card with its previous copy and updates pin states, features and selection. */
    suspend fun updatePinState(updated: MapPinCard, previous: MapPinCard) {
        // A missing recommendationState counts as not recommended and not recommended in context,
        // for both the new and the old card.
        val saved = updated.isSaved
        val recommended = updated.recommendationState?.isRecommended ?: false
        val recommendInContext = updated.recommendationState?.recommendInContext ?: false
        val highlighted = updated.isHighlighted
        val previousSaved = previous.isSaved
        val previousRecommended = previous.recommendationState?.isRecommended ?: false
        val previousRecommendInContext = previous.recommendationState?.recommendInContext ?: false
        val previousHighlighted = previous.isHighlighted
        // The branch is chosen by the old card's context flag, even though the new PinState stores
        // the new card's flag.
        val inContext = previous.context
        val blurbChanged = previous.recommendationState?.blurb != updated.recommendationState?.blurb
        // Inside the context, a change in any of the five compared values counts. For example, a
        // highlight toggle alone sets this.
        val contextChanged = inContext && (saved != previousSaved || recommended != previousRecommended ||
                highlighted != previousHighlighted || recommendInContext != previousRecommendInContext || blurbChanged)
        // Since && binds tighter than ||, this is true when: saved changed and the pin was
        // recommended, or it was saved and recommended changed, or highlight changed, or blurb
        // changed. Saving a pin that was neither saved nor recommended matches none of these
        // terms, so no state is written.
        val outOfContextChanged = !inContext && (saved != previousSaved && previousRecommended ||
                previousSaved && recommended != previousRecommended || highlighted != previousHighlighted || blurbChanged)
        // outside the context a pin that is neither saved nor recommended is hidden, unless it is the selected one
        val shouldHide = if (!inContext && !saved && !recommended) {
            // With no selection, the left side is null and differs from any id, so the pin is
            // hidden.
            unFilteredLiveData.value?.feature?.pinId() != updated.id
        } else {
            false
        }

        if (contextChanged || outOfContextChanged) {
            // Works on a copy, so the list already published through pinStates is never changed in
            // place.
            val states = pinsDetails.toMutableList()
            // The lookup uses the same key as the new state: locationId when one exists and id
            // otherwise.
            val index = states.indexOfFirst { (updated.locationId() ?: updated.id) == it.id }
            val state = PinState(
                updated.locationId() ?: updated.id,
                saved,
                recommended,
                updated.context,
                updated.recommendationState?.recommendationsCount ?: 0,
                highlighted,
                updated.recommendationState?.blurb,
                recommendInContext
            )
            // An index of -1 means this key has no state yet, so the new state is appended.
            if (index >= 0) states[index] = state else states.add(state)
            pinsDetails = states
            // LiveData values are set on the main thread whatever dispatcher the caller is on.
            withContext(Dispatchers.Main) {
                pinStates.value = pinsDetails
            }
        } else if (shouldHide) {
            // A hidden id is recorded only when no state was written. A pin that changed and
            // should also hide gets a PinState but is not added to hiddenLocationIds.
            saveLocationId(updated)
        }

        val feature = updated.toFeature()
        // Copies the current collection and reads the selection before any of the writes below, so
        // later steps see these values as they were on entry.
        val features = ArrayList(featureCollection.value?.features() ?: emptyList())
        val selectedFeature = unFilteredLiveData.value?.feature
        // The feature is matched by id, while the PinState above is matched by locationId first.
        val index = features.indexOfFirst { it.pinId() == updated.id }
        // For a hidden pin, the icon is changed on the new feature and on its current entry, and
        // that collection is published. The publish further down then replaces it with one built
        // from features, so observers get two collections in a row.
        if (shouldHide) {
            feature.setIcon("icon_regular_selected")
            val current = featureCollection.value?.features()?.toMutableList() ?: ArrayList()
            val currentIndex = current.indexOfFirst { it.pinId() == feature.pinId() }
            if (currentIndex >= 0) {
                current[currentIndex] = current[currentIndex].apply { setIcon("icon_regular_selected") }
            }
            withContext(Dispatchers.Main) {
                featureCollection.value = FeatureCollection.fromFeatures(current)
            }
        }
        // If the card is not on the map, features stays unchanged but is still published again.
        if (index > -1) {
            features[index] = feature
        }
        withContext(Dispatchers.Main) {
            featureCollection.value = FeatureCollection.fromFeatures(features)
        }
        withContext(Dispatchers.Main) {
            // The selection is refreshed only if this same pin is still selected and it is not
            // being hidden.
            if (selectedFeature != null && !shouldHide && selectedFeature.pinId() == feature.pinId()) {
                unFilteredLiveData.value = SelectedPin(feature, false, null)
            }
        }
    }

    /**
     * On the first step click it records an onboarding event and sets a flag. If the filter flag
     * is already set, it also records that onboarding finished. The card is then refreshed and
     * opened.
     */
    fun onStepClicked(step: MapPinCard, userPosition: LatLng) {
        val state = mapsState
        val isInvite = state.isInvite
        val mapName = CommentActionListener(state.map.name, mapsState.map.id)
        val tracker = onboardingEvents as OnboardingTracker
        val preferences = tracker.preferences as OnboardingPreferences
        // The flag is set even when building the JSON fails, so the event is tried only once.
        if (!preferences.prefs.getBoolean("step_clicked", false)) {
            try {
                val json = JSONObject()
                json.put("is_invite", isInvite)
                json.put("ob_version", "2.0")
                mapName.writeTo(json)
                AnalyticsLogger.track(tracker.analytics, "app_ob_stepScreen_clicked", json)
            } catch (e: JSONException) {
                Timber.e(e)
            }
            val prefs = preferences.prefs
            // apply() writes to disk in the background, but later reads of the same prefs see the
            // new value at once.
            prefs.edit().putBoolean("step_clicked", true).apply()
            // Onboarding finishes only when both flags are set. This side checks only on the first
            // step click.
            if (prefs.getBoolean("filter_clicked", false)) {
                tracker.trackOnboardingFinished(isInvite, mapName)
            }
        }

        // Observation starts before the step screen opens, so edits made there flow back into the
        // map.
        refreshCard(step, userPosition)
        uiEvents.value = OpenStepEvent(step)
    }

    /**
     * The screen event is emitted first, so a JSON failure in tracking does not stop the filters
     * from opening.
     */
    fun onFilterButtonClicked(fromContext: String) {
        uiEvents.value = OpenFiltersEvent(filters.allTags, mapsState.map, fromContext)

        val prev = (previousScreen as PreviousScreenTracker).current()
        val mapName = mapsState.mapNameInfo()
        val tracker = screenShowEvents as ScreenShowTracker
        try {
            val json = JSONObject()
            prev.writeTo(json)
            mapName.writeTo(json)
            json.put("filter_method", "map_button")
            json.put("context", fromContext)
            AnalyticsLogger.track(tracker.analytics, "app_filter_screen_show", json)
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * Emits OpenRecommendationEvent. A place sends its own id as the step and its locationId
     * (empty if missing) as the location. A location sends its id with no step. Any other card
     * kind does nothing.
     */
    fun trackGroupCardClick(
        card: MapPinCard,
        data: RecommendationSliderData,
        send: Boolean
    ) {
        val stepId: String?
        val locationId: String

        when {
            card.isPlace() -> {
                locationId = card.locationId() ?: ""
                stepId = card.id
            }

            card.isLocation() -> {
                locationId = card.id
                stepId = null
            }

            else -> return
        }

        val model = RecommendationState(
            stepId, locationId, mapsState.map.id, "groupMap_card", "map", data, send
        )

        uiEvents.value = OpenRecommendationEvent(model)
    }

    fun onModeChanged(mode: CommentMode) {
        uiEvents.value = ModeChangedEvent(mapsState.map, mode)
    }

    fun emitFilteredTags() {
        // With no features on the map, an empty tag list is emitted even if tags are selected.
        val hasPins = !(featureCollection.value?.features().isNullOrEmpty())
        uiEvents.value = FilterTagsEvent(
            if (hasPins) {
                filters.selected.filterIsInstance<Filter.TagFilter>()
            } else emptyList()
        )
    }

    fun openRecommendedPin(location: LatLng, id: String) {
        // Looks only at cards already in the list, matching on locationId. If none matches,
        // nothing happens.
        val matchingPin = (updateSelectedPin.value?.items ?: emptyList())
            .filterIsInstance<PinCardItem>()
            .firstOrNull { it.pinCard.locationId() == id }
        matchingPin?.let { selectPin(it.pinCard, location, true) }
    }

    fun showRecommendTooltipIfNeeded() {
        val helper = sharedPreferencesHelper as SharedPreferencesHelperImpl
        // The preference defaults to true and is set to false before the event is emitted, so the
        // tooltip shows once while prefs are kept.
        if (helper.prefs.getBoolean("SAVE_RECOMMEND_TOOLTIP", true)) {
            val editor = helper.prefs.edit()
            editor.putBoolean("SAVE_RECOMMEND_TOOLTIP", false)
            editor.apply()
            uiEvents.value = ShowSaveRecommendTooltipEvent
        }
    }

    fun shareMap(filters: List<Filter>) {
        // Tracking runs only when the map has a name. The share event below is emitted either way.
        mapsState.map.name?.let { name ->
            val mapName = CommentActionListener(name, mapsState.map.id)
            val tracker = events as MapEventsTracker
            try {
                val json = JSONObject()
                mapName.writeTo(json)
                AnalyticsLogger.track(tracker.analytics, "app_map_details_invite_click", json)
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
        val map = mapsState.map
        // The link formats the map id into a fixed pattern using the default locale.
        val linkUrl = String.format(Locale.getDefault(), "https://share.example/m/%s", map.id)
        val message = context.getString(R.string.map_profile_share_message)
        // With no signed-in user, the fixed string "id" is sent.
        val userId = currentUser()?.id ?: "id"
        uiEvents.value = ShareEvent(
            MapShareData(
                "MAP_MAP_VIEW",
                linkUrl,
                map.id,
                map.creator,
                message,
                userId,
                ShareSource.MAP_PROFILE,
                map.name ?: "",
                filters,
                "mapProfile_about"
            )
        )
    }

    fun shareStep(step: MapPinCard) {
        // A location shares only its own id. A step also carries the open map's id, name and
        // creator, and the card title.
        val event = if (step.isLocation()) {
            val shareUrl = String.format(Locale.getDefault(), "https://share.example/s/%s", step.id)
            val shareMessage = context.getString(R.string.step_profile_share_message)
            ShareEvent(
                LocationShareData(
                    shareUrl,
                    shareMessage,
                    step.id,
                    "LOCATION_PROFILE",
                    ShareSource.LOCATION_PROFILE,
                    "homeScreen_card"
                )
            )
        } else {
            val shareUrl = String.format(Locale.getDefault(), "https://share.example/s/%s", step.id)
            val creator = mapsState.map.creator
            val shareMessage = context.getString(R.string.step_profile_share_message)
            val userId = currentUser()?.id ?: ""
            ShareEvent(
                StepShareData(
                    "STEP_PROFILE",
                    shareUrl,
                    step.id,
                    creator,
                    null,
                    shareMessage,
                    userId,
                    ShareSource.STEP_PROFILE,
                    mapsState.map.id,
                    mapsState.map.name,
                    step.cardData.title,
                    "mapProfile_card"
                )
            )
        }
        uiEvents.value = event
    }

    fun showPinInfo(card: MapPinCard) {
        // A missing title becomes "" and a missing recommendation count becomes 0.
        val title = card.cardData.title ?: ""
        val recommendationsCount = card.recommendationState?.recommendationsCount ?: 0
        val mapName = mapsState.mapNameInfo().name ?: ""
        loadedPinInfo.value = PinInfo(recommendationsCount, title, mapName, card.cardData.lat, card.cardData.lng)
    }

    /**
     * Tracks and refreshes first. A pin without a locationId stops there. If a recommendation
     * slider exists for the place, it opens instead. Otherwise the card is marked selected, its
     * place details are fetched, and pin info is shown.
     */
    fun selectPin(
        pin: MapPinCard,
        userLocation: LatLng,
        send: Boolean
    ) {
        trackCardClick(pin, "app_recommend_clicked")
        refreshCard(pin, userLocation)

        val placeId = pin.locationId() ?: return
        val data = recommendations.firstOrNull {
            it.locationId == placeId
        }

        if (data != null) {
            trackGroupCardClick(pin, data, send)
            return
        }

        // Marks the card selected right away with a copy, before the fetch returns.
        replacePinCard(pin.copy(), userLocation, true)
        selectedDetailsDisposable?.dispose()
        val disposable = mapPlacesRepository.getPlaces(
            listOf(pin.locationId() ?: ""), mapsState.map.id,
            "map", currentMapId = getMapId()
        )
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.mainThread)
            .doOnSuccess { places -> places.firstOrNull()?.let { replacePinCard(it, userLocation, true) } }
            .subscribe({ showPinInfo(pin) }, { Timber.e(it) })
        selectedDetailsDisposable = disposable
        addDisposable(disposable)
    }

    fun trackMapAction(zoom: String, mapLat: Double?, mapLong: Double?) {
        val mapInfo = CommentActionListener(mapsState.map.name, mapsState.map.id)
        // Missing coordinates are sent as 0.0.
        val mapLatitude = mapLat ?: 0.0
        val mapLongitude = mapLong ?: 0.0
        val tracker = events as MapEventsTracker
        try {
            val json = JSONObject()
            mapInfo.writeTo(json)
            json.put("zoom", zoom)
            json.put("map_lat", mapLatitude)
            json.put("map_long", mapLongitude)
            AnalyticsLogger.track(tracker.analytics, "app_map_action", json)
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    fun refreshCard(card: MapPinCard, location: LatLng) {
        // The copy taken here is the baseline for every later emission. updatePinState always
        // compares against the card as it was when observation began, not against the previous
        // update.
        val cardCopy = card.copy()
        val scheduler = RxSchedulers.computation
        // Each call replaces any earlier subscription for the same card.
        cardDisposables[card.id]?.dispose()
        val disposable = mapPlacesRepository.observePinCard(card)
            .subscribeOn(scheduler).unsubscribeOn(scheduler)
            .observeOn(RxSchedulers.mainThread)
            .subscribe(
                { updated ->
                    replacePinCard(updated, location, false)
                    viewModelScope.launch { updatePinState(updated, cardCopy) }
                },
                { }
            )
        // The disposable is also registered through addDisposable, besides being stored here per
        // card.
        cardDisposables[card.id] = disposable
        addDisposable(disposable)
    }

    fun loadRecommendations(
        placeId: String?,
        list: List<String>,
        currentZoom: Double,
        position: LatLng,
        userPosition: LatLng
    ) {
        // An empty list makes no request and keeps the current recommendations.
        if (list.isEmpty()) return

        viewModelScope.launch {
            val sliders = stepRepository.getRecommendationSliders(list, getMapId())
            recommendations.clear()
            recommendations.addAll(sliders)
            selectedStepCorners = CameraPosition(currentZoom, position)
            val pin = placeId?.let { id ->
                (updateSelectedPin.value?.items ?: emptyList())
                    .filterIsInstance<PinCardItem>()
                    .firstOrNull { it.pinCard.locationId() == id }
            }
            // Reselects with send set to false. selectPin will now find any slider just loaded for
            // that place and open the recommendation.
            if (pin != null) {
                selectPin(pin.pinCard, userPosition, false)
            }
        }
    }

    fun replacePinCard(card: MapPinCard, location: LatLng, selected: Boolean) {
        val pinCards = updateSelectedPin.value?.items
            ?: return
        // The list is copied at call time. A state published between this call and the coroutine
        // running is overwritten.
        val list = pinCards.toMutableList()
        viewModelScope.launch {
            val index = list.indexOfFirst { it is PinCardItem && it.pinCard.id == card.id }
            if (index >= 0) {
                list[index] = PinCardItem(card, location, selected)
            }
            // Published even when no card matched, in which case the list is unchanged.
            updateSelectedPin.value = PinCardsState(list, false)
        }
    }

    fun toggleSave(
        step: MapPinCard,
        userLocation: LatLng
    ) {
        // Without a locationId nothing happens, not even tracking.
        val placeId = step.locationId() ?: return
        // The requested state is the opposite of the card's current saved flag.
        val save = !step.isSaved

        trackCardClick(step, "app_save_clicked")
        refreshCard(step, userLocation)
        uiEvents.value = SaveActionEvent(
            SavePlaceWork.schedule(workManager, placeId, step.id, save)
        )
    }

    fun applyTagFilters(filters: List<Filter>) {
        val hasSearchText = !searchText.value.isNullOrEmpty()
        // Highlighted only when filters are set and search text is also present.
        isFiltersMenuHighlighted.value = filters.isNotEmpty() && hasSearchText
        // Filter analytics are queued only for a non-empty filter list.
        if (filters.isNotEmpty()) {
            val param = MapTrackEventParam(
                eventName = "MAP_FILTERED_BY_TAGS",
                tagIds = filters.map { it.id },
                screen = "filter_screen",
                isFiltered = true
            )
            MapTrackEventWork.schedule(workManager, param)
        }
        // Emitted before the early return, so observers always get the requested filters.
        appliedFilters.value = filters
        // When no filters were set and none are requested, no refetch is made and the map keeps
        // its pins.
        if (this.filters.selected.isEmpty() && filters.isEmpty()) {
            return
        }
        // The map is emptied before the refetch, so stale pins never stay visible under new
        // filters.
        featureCollection.value = FeatureCollection.fromFeatures(emptyList<Feature>())
        // Clearing filters that were set still refetches, because the empty list is stored and
        // sent. For example, [A] to [] empties the map and then loads the unfiltered result.
        this.filters.selected = filters

        viewModelScope.launch {
            val features = mapShareRepository.getFilteredFeatures(getMapId(), filters)
            featureCollection.value = FeatureCollection.fromFeatures(features)
        }
    }

    fun trackCardClick(card: MapPinCard, eventName: String) {
        // Any event name other than "app_recommend_clicked" is tracked as a save click.
        if (eventName == "app_recommend_clicked") {
            stepProfileEvents.trackRecommendClicked(
                card.id,
                mapsState.map.userStatus(currentUser()?.id ?: ""),
                currentUser()?.userGeneralStatus ?: "",
                mapsState.map.id,
                "mapProfile_card",
                card.locationId() ?: ""
            )
        } else {
            // The two tracker calls take the locationId and the context label in opposite order.
            stepProfileEvents.trackSaveClicked(
                card.id,
                mapsState.map.userStatus(currentUser()?.id ?: ""),
                currentUser()?.userGeneralStatus ?: "",
                mapsState.map.id,
                card.locationId() ?: "",
                "mapProfile_card"
            )
        }
    }

    fun openAddStep(
        pinCard: MapPinCard,
        radiusMeter: Double,
        northEast: LatLng,
        southWest: LatLng,
        isSaveMode: Boolean
    ) {
        // Missing coordinates default to 0.0 and a missing title to "".
        val location = LatLng(pinCard.cardData.lat ?: 0.0, pinCard.cardData.lng ?: 0.0)
        val address = pinCard.cardData.title ?: ""
        val placeId = pinCard.cardData.googlePlaceId
        uiEvents.value = AddStepEvent(
            AddStepArgs(
                location,
                northEast,
                southWest,
                radiusMeter,
                if (isSaveMode) {
                    "SAVE"
                } else {
                    "RECOMMEND"
                },
                "MAP_ADD_STEP_ADDRESS",
                address,
                placeId,
                mapsState.map.id
            )
        )
    }

    fun clearSelection() {
        // Returns early when nothing is selected, so SelectionClearedEvent is not sent twice.
        if (unFilteredLiveData.value == null) return
        unFilteredLiveData.value = null
        uiEvents.value = SelectionClearedEvent
        selectedDetailsDisposable?.dispose()
    }

    fun createNotificationChannel(
        manager: NotificationManager,
        channelId: String,
        channelName: String,
        channelDescription: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Notification channels exist from API 26 on. On older versions this does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = channelDescription
                manager.createNotificationChannel(channel)
            }
        }
    }

    suspend fun saveLocationId(card: MapPinCard) {
        val list = locationIds.toMutableList()
        // A card with no locationId adds nothing, but the list is still published again.
        card.locationId()?.let { list.add(it) }
        locationIds = list
        withContext(Dispatchers.Main) {
            hiddenLocationIds.value = locationIds
        }
    }

    fun currentUser(): User? {
        return userRepository.currentUser()
    }

    fun onFeatureTapped(feature: Feature?, userPosition: LatLng) {
        // Only maps whose isManage is true react. Null or false ignores the tap.
        if (feature != null && mapsState.map.isManage == true) {
            val card = feature.toPinCard()
            refreshCard(card, userPosition)
            val repository = stepRepository as StepRepositoryImpl
            // A non-place card is shown as it is. A place has its preview flipped: a highlighted
            // place is sent "REGULAR" and comes back unhighlighted, while any other is sent
            // "RECOMMENDED" and comes back highlighted.
            val request: Single<MapPinCard> = if (!card.isPlace()) {
                Single.just(card)
            } else {
                val preview = if (card.isHighlighted) "REGULAR" else "RECOMMENDED"
                val body = ChangePreviewBody(preview)
                repository.api.changePreview(card.id, body)
                    .map { card.copy(isHighlighted = preview == "RECOMMENDED") }
            }
            val disposable = request
                .subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.mainThread)
                .subscribe(
                    { updated -> uiEvents.value = ShowPinEvent(MapPin(updated.toFeature())) },
                    { }
                )
            addDisposable(disposable)
        }
    }

    fun onLocationStateChanged(location: LatLng?, state: LocationSearchState) {
        // Updates the state already held before branching, even when the new location is null.
        mLocationState?.state = state
        // The branch depends on where the value sits in LocationSearchState, so reordering that
        // enum changes which branch runs.
        when (state.ordinal) {
            0 -> {
                if (location == null) return
                // A new search replaces the held state and cancels any reverse-geocode still
                // running.
                mLocationState = LocationState(location, state)
                geocoderDisposable?.dispose()
                val repository = locationRepository as LocationRepositoryImpl
                geocoderDisposable = repository.api.reverseGeocode(location.latitude, location.longitude)
                    .toObservable()
                    .map { it.address ?: "" }
                    .subscribeOn(RxSchedulers.io)
                    .observeOn(RxSchedulers.mainThread)
                    .subscribe(
                        { t -> onAddressReceived(t) },
                        { e -> onAddressLoadFailed(e) }
                    )
                geocoderDisposable?.let { addDisposable(it) }
            }
            // Cancels the lookup and drops the pending search.
            1 -> {
                geocoderDisposable?.dispose()
                mLocationState = null
            }
            2 -> resolveAddressPin()
        }
    }

    fun onAddressLoadFailed(fail: Throwable) {
        // The search state is kept without an address. A later resolveAddressPin that finds the
        // state FINISHED then shows the empty-address item.
        geocoderDisposable?.dispose()
        geocoderDisposable = null
    }

    fun onAddressReceived(address: String?) {
        mLocationState?.address = address
        // If the state is not yet FINISHED, resolveAddressPin returns. A later state change that
        // calls it builds the pin from the stored address.
        resolveAddressPin()
    }

    fun onSearchResult(
        search: Search,
        selectedCard: MapPinCard?,
        areaInfo: AreaInfo?,
        userLocation: LatLng,
        refreshMapPins: Boolean
    ) {
        // Any active tag filters are cleared before the search result is shown.
        applyTagFilters(emptyList())
        if (refreshMapPins) {
            // The search text changes only when the caller asks for a pin refresh.
            searchText.value = search.title ?: ""
        }
        viewModelScope.launch {
            if (selectedCard != null) {
                uiEvents.value = ShowPinEvent(MapPin(selectedCard.toFeature()))
                updateSelectedPin.value = PinCardsState(
                    listOf(PinCardItem(selectedCard, userLocation, true)),
                    true
                )
            }
        }
    }

    fun updateManageState() {
        // A null isManage emits no event.
        if (mapsState.map.isManage != null) {
            uiEvents.value = ManageStateEvent(mapsState.map.isManage == true)
        }
    }

    fun initMapInfo(mapInitialLoc: LatLng?) {
        // Runs once: after a value is set, later calls return. If neither location is known,
        // nothing is set and a later call tries again.
        if (initMapInfoLiveData.value != null) return
        val state = mapsState
        // The map state's own initial location wins over the caller's.
        val initLoc = state.initialLocation ?: mapInitialLoc
        if (initLoc != null) {
            initMapInfoLiveData.value = InitMapInfo(initLoc, state.map.id, mapsState.isNew)
        }
    }

    fun loadPins(ids: List<String>) {
        pinsDisposable?.dispose()
        val disposable = mapPlacesRepository.getPlaces(ids, getMapId(), "map", currentMapId = getMapId())
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.mainThread)
            .doOnError { Timber.e(it) }
            .subscribe({ places -> loadedPlaces.value = places }, { })
        pinsDisposable = disposable
        addDisposable(disposable)
    }

    fun resolveAddressPin() {
        val loc = mLocationState ?: return
        // Only a finished search builds a pin. Otherwise the state is kept for a later call.
        if (loc.state != LocationSearchState.FINISHED) return

        if (loc.address.isNullOrEmpty()) {
            // An empty or missing address shows a placeholder item and keeps the search state.
            updateSelectedPin.value = PinCardsState(listOf(EmptyAddressItem), false)
            return
        }
        val data = CardData(
            "ADDRESS",
            loc.location.latitude,
            loc.location.longitude,
            loc.address ?: ""
        )
        // The pin uses the fixed id and locationId "ADDRESS", so any updatePinState or PinState
        // lookup for it uses that key.
        val pinCard = MapPinCard(
            id = "ADDRESS",
            locationId = "ADDRESS",
            cardData = data
        )
        val blueDot = pinCard.toFeature()
        uiEvents.value = ShowPinEvent(MapPin(blueDot))
        unFilteredLiveData.value = SelectedPin(blueDot, false, null)
        val pins = listOf(PinCardItem(pinCard, locationManager.getCurrentLocation(), false))
        updateSelectedPin.value = PinCardsState(pins, false)
        searchText.value = loc.address ?: ""
        viewModelScope.launch(Dispatchers.IO) {
            firstAttempt = false
        }
        // Cleared after use, so repeated calls do not build the address pin again.
        mLocationState = null
    }

    fun getMapId(): String {
        return mapsState.map.id
    }

    fun setMap(map: StMap?) {
        // A null map is ignored and the current map stays.
        if (map == null) return
        mapsState.map = map
        if (map.isManage != null) {
            updateManageState()
        }
        // The whole feature collection is replaced with the new map's features once the fetch
        // returns.
        viewModelScope.launch {
            val features = mapShareRepository.getMapFeatures(map.id)
            featureCollection.value = FeatureCollection.fromFeatures(features)
        }
    }

    fun onFeatureRendered(
        feature: Feature,
        renderedFeatures: List<Feature>,
        zoomLevel: Double,
        position: LatLng,
        userPosition: LatLng
    ) {
        selectedStepCorners = CameraPosition(zoomLevel, position)
        // Moves the tapped feature to the front. For example, rendered [A, B, C] with B tapped
        // gives [B, A, C]. If the tapped feature was not rendered, it is added to the front,
        // giving four items.
        val items = renderedFeatures.toMutableList()
        val tappedIndex = items.indexOfFirst { pin ->
            pin.pinId() == feature.pinId()
        }
        if (tappedIndex >= 0) {
            items.removeAt(tappedIndex)
        }
        items.add(0, feature)
        featureCollection.value = FeatureCollection.fromFeatures(items)
        val mapPins = items.map { pin -> PinCardItem(pin.toPinCard(), userPosition, false) }
        // Pins without a locationId are requested as "".
        val ids = mapPins.map { pin -> pin.pinCard.locationId() ?: "" }
        loadPins(ids)
        updateSelectedPin.value = PinCardsState(mapPins, true)
    }

    fun requestPermission(permission: String) {
        val user = currentUser()
        // Without a signed-in user, the permission is not recorded.
        if (user != null) {
            viewModelScope.launch(Dispatchers.IO) {
                userRepository.updatePermission(user, permission)
            }
        }
    }
}
