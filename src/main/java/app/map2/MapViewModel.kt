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
    val tagEvents: Any,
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
    val stringResourceProvider: Any,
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
    val mapState = MapStateLiveData(MapWithPayment(
        (savedStateHandle.get<MapParams>("OBJECT")?.map ?: StMap()),
        emptyList(),
        PaidState.UNAVAILABLE,
        false,
    ))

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
    var pendingCards: List<MapPinCard>? = null
    var pinLoadJob: Job? = null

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
}

/** The shown map with its paid state; [map] is the map it holds now. */
class MapStateLiveData(initial: MapWithPayment) : MutableLiveData<MapWithPayment>(initial) {
    val map: StMap get() = value!!.map
}
