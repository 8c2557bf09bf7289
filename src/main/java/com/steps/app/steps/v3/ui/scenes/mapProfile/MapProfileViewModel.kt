/*
 * Drives the map profile screen from a repository stream for one map. Each emitted map is combined
 * with a billing query into a MapProfileState and published on currentMapState. That state is then
 * used to preload the map's video, choose which premium dialog to raise and offer a welcome
 * dialog. Dialogs, paywall requests and load errors reach the UI as single-shot events.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.managers.ViewEventCollector
import com.steps.app.steps.v3.data.worker.VideoPreloadWorker
import com.steps.app.steps.v3.domain.model.map.StMap
import dk.UserLocalSource
import gk.AnalyticsEvents
import gk.MapProfileEvents
import gk.OnboardingEvents
import hp.AppSchedulers
import ik.MapEvent
import io.reactivex.rxjava3.disposables.Disposable
import ip.SingleLiveEvent
import kk.PaymentInAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lk.ActivitiesRepository
import lk.MapRepository
import mi.VideoInfo
import app.sheet2.BaseViewModel
import mm.DialogEvent
import mm.DismissDialog
import mm.LeaveDialogEvent
import mm.MapProfileState
import mm.NoDialogEvent
import mm.PremiumPromptEvent
import ok.SharedPreferencesHelper
import ok.SharedPreferencesHelperImpl
import uj.FirebaseStorage

class MapProfileViewModel(
    val repository: MapRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val userLocalSource: UserLocalSource,
    val events: AnalyticsEvents,
    val activitiesRepository: ActivitiesRepository,
    val workManager: WorkManager,
    val viewEventsCollector: ViewEventCollector,
    val onboardingEvents: OnboardingEvents,
    val paymentInApp: PaymentInAppManager,
    val mapProfileEvents: MapProfileEvents,
    val firebaseStorage: FirebaseStorage
) : BaseViewModel() {

    var mapSubscription: Disposable? = null
    val currentMapState = MutableLiveData<MapProfileState>()
    val premiumDialogEvents = SingleLiveEvent<StMap>()
    val paywallEvents = SingleLiveEvent<StMap>()
    val premiumState = MutableLiveData<Boolean>()
    val dialogEvents = SingleLiveEvent<DialogEvent>()
    val navigationEvents = SingleLiveEvent<Throwable>()
    /**
     * The pending coroutine that raises the premium prompt; it is cancelled whenever a new prompt
     * is scheduled or the dialog is dismissed.
     */
    var premiumJob: Job? = null
    /**
     * Cached once found, so the video is looked up and preloaded at most once per ViewModel; a
     * null lookup result allows a retry on the next call.
     */
    var videoInfo: VideoInfo? = null

    init {
        paymentInApp.connect()
    }

    override fun onCleared() {
        mapSubscription?.dispose()
        super.onCleared()
    }

    fun loadMap(mapId: String) {
        // Disposing first keeps only one map stream alive when loadMap is called again.
        mapSubscription?.dispose()

        mapSubscription = repository.getMapById(mapId)
            .subscribeOn(AppSchedulers.io)
            .unsubscribeOn(AppSchedulers.io)
            .observeOn(AppSchedulers.main)
            .subscribe(
                { stMap ->
                    viewModelScope.launch {
                        val mapState = fetchSubscriptionStatus(stMap)
                        currentMapState.value = mapState
                        refreshSubscription(mapState, true)
                        showWelcomeDialog()
                    }
                },
                { error ->
                    navigationEvents.value = error
                }
            )
    }

    /**
     * Only premium maps go further. With purchased true, checkPurchase true and isFollowing false,
     * PremiumPromptEvent is emitted. With purchased null, nothing is emitted. With purchased
     * false, billing is queried again, the prompt is scheduled from the fresh answer and, for a
     * followed map, NoDialogEvent is emitted.
     */
    private suspend fun refreshSubscription(state: MapProfileState, checkPurchase: Boolean) {
        val map = state.map
        if (!map.isPremium) return

        preloadVideo(state)

        // A known purchase state (or none at all) needs no new billing query
        if (state.purchased != false) {
            if (state.purchased == true && checkPurchase && state.map.isFollowing == false) {
                dialogEvents.value = PremiumPromptEvent
            }
            return
        }

        // A null billing answer is treated as not purchased.
        val purchased = paymentInApp.isSubscribed(
            state.map.subscriptionProductIds
        ) ?: false

        schedulePremiumPrompt(state.map, purchased)

        if (state.map.isFollowing == true && checkPurchase) {
            dialogEvents.value = NoDialogEvent
        }
    }

    /**
     * Handles three cases. A first load with subscription products creates a new state holding the
     * billing answer, which may be null. A later load with products updates the existing state in
     * place. A map without products gets a fresh state whose purchased is null. premiumState is
     * set to true in every case.
     */
    private suspend fun fetchSubscriptionStatus(map: StMap): MapProfileState {
        val currentState = currentMapState.value
        premiumState.value = true

        return if (currentState == null && map.subscriptionProductIds.isNotEmpty()) {
            premiumState.value = true
            MapProfileState(
                map,
                paymentInApp.isSubscribed(map.subscriptionProductIds)
            )
        } else if (currentState != null && map.subscriptionProductIds.isNotEmpty()) {
            currentState.map = map
            currentState.purchased = paymentInApp.isSubscribed(
                map.subscriptionProductIds
            )
            premiumState.value = true
            currentState
        } else {
            MapProfileState(map, null)
        }
    }

    /**
     * Tells the caller through the callback whether to gate content. The callback gets true only
     * for the two hard-coded map ids when that map is premium and not purchased. Every other case
     * gets false, and the callback is not called at all when no state is loaded.
     */
    fun checkPremiumAccess(callback: (Boolean) -> Unit) {
        val currentState = currentMapState.value ?: return
        val map = currentState.map

        if (map.id != "ygL-742LgTc" && map.id != "HQpX3v_8BTo") {
            callback(false)
            return
        }

        val purchased = currentState.purchased ?: false
        if (!map.isPremium) {
            callback(false)
            return
        }

        callback(!purchased)
    }

    fun schedulePremiumPrompt(map: StMap, purchased: Boolean) {
        premiumJob?.cancel()

        val isDefaultMap = map.id == "HQpX3v_8BTo" || map.id == "ygL-742LgTc"

        // The prompt is raised only for an unpurchased premium map outside the two hard-coded ids.
        // Otherwise the earlier job has already been cancelled and nothing replaces it.
        if (!purchased && map.isPremium && !isDefaultMap) {
            premiumJob = viewModelScope.launch(Dispatchers.IO) {
                premiumDialogEvents.postValue(map)
            }
        }
    }

    suspend fun preloadVideo(mapData: MapProfileState) {
        if (videoInfo != null) return

        val mapId = mapData.map.id
        videoInfo = firebaseStorage.getVideoInfo(mapId)

        val info = videoInfo
        if (info != null) {
            // The URL reaches VideoPreloadWorker as the "video_url" input string of a one-time
            // work request.
            val url = info.url.toString()

            val workRequest = OneTimeWorkRequestBuilder<VideoPreloadWorker>()
                .setInputData(
                    Data.Builder()
                        .putString("video_url", url)
                        .build()
                )
                .build()

            workManager.enqueue(workRequest)
        }
    }

    fun showLeaveDialog() {
        val map = currentMapState.value?.map ?: return

        // Managers of the map get LeaveDialogEvent with the admin title and message and no map
        // name; everyone else gets NoDialogEvent.
        val title = if (map.isManage == true) {
            R.string.leave_app_title
        } else {
            R.string.leave_the_map
        }

        val message = if (map.isManage == true) {
            R.string.admin_leave_info
        } else {
            R.string.leave_map_confirm_title
        }

        val mapName = if (map.isManage == true) null else map.name

        val event: DialogEvent = if (map.isManage == true) {
            LeaveDialogEvent(title, message, mapName)
        } else {
            NoDialogEvent
        }
        dialogEvents.value = event

        val name = map.name
        // The leave action is logged only when the map has a name.
        if (name != null) {
            events.logEvent(
                MapEvent(name, map.id),
                "map_screen_details",
                "leave"
            )
        }
    }

    /**
     * Cancels any pending prompt and marks the held state purchased in place. currentMapState
     * observers are not notified of this until a new value is set.
     */
    fun dismissPremiumDialog() {
        premiumJob?.cancel()
        currentMapState.value?.apply {
            purchased = true
        }
        dialogEvents.value = DismissDialog()
    }

    fun openPaywall() {
        val currentState = currentMapState.value ?: return
        viewModelScope.launch {
            paywallEvents.value = currentState.map
        }
    }

    suspend fun showWelcomeDialog() {
        val map = currentMapState.value?.map ?: return

        if (!map.isPremium) return

        val welcomeCopy = map.premiumMapWelcomeCopy
        if (welcomeCopy.isNullOrEmpty()) return

        val mapId = map.id
        // Because of this cast, the method works only with SharedPreferencesHelperImpl; any other
        // helper throws ClassCastException here.
        val stringSet = (sharedPreferencesHelper as SharedPreferencesHelperImpl)
            .preferences
            .getStringSet("PREMIUM_MAP_WELCOME_DIALOG_KEY", emptySet())
        val welcomedMaps = stringSet?.toMutableSet() ?: LinkedHashSet()

        // The welcome dialog is shown once per map
        if (welcomedMaps.contains(mapId)) return

        withContext(Dispatchers.Main) {
            premiumDialogEvents.value = map
        }
    }

}
