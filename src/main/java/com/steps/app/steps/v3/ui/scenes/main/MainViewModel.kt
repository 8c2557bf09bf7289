/*
 * Holds the main screen's state and turns repository, preference and analytics calls into LiveData
 * values and one-shot events that the screen observes. Most methods follow one pattern: build an
 * Rx stream or coroutine job, run it on a background scheduler, deliver on the main thread to
 * callback objects, and register the handle with the base view model's disposables. Construction
 * loads maps, records the previous screen, starts the feature flag load and sets the prompt
 * tracker and the background permission state, which checkSessionPermissions depends on. Several
 * methods cast interface-typed dependencies to concrete classes to reach their preferences,
 * clients or APIs, so any other implementation would fail with ClassCastException.
 */
package com.steps.app.steps.v3.ui.scenes.main

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import aq.AnalyticsLogger
import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.request.SendFirebaseTokenRequest
import cr.SchedulerPool
import dm.LocationResponseMapper
import ds.DispatcherPool
import em.ActivityEventLogger
import em.BackgroundPermissionState
import em.MainViewModelCallback
import em.NotificationsFetcher
import em.SyncCompleteAction
import ep.VersionUtils
import fj.ListDefaults
import hk.AnalyticsEventsTracker
import hk.OnboardingTracker
import hk.PromptEventsTracker
import hk.RatingPromptTracker
import hl.SubscriptionHandlers
import hp.RxSchedulers
import hq.StreamHandle
import ip.EventLiveData
import ip.FeatureFlagsLoadJob
import jt.CrashLog
import lk.AdditionalRepository
import app.sheet2.BaseViewModel
import nf.CoroutineLaunchers
import ok.SharedPreferencesHelper
import ok.SharedPreferencesHelperImpl
import oq.CompletableCallbackObserver
import oq.SingleCallbackObserver
import org.json.JSONException
import org.json.JSONObject
import pq.CompletedStream
import pq.CreatedCompletableStream
import pq.ScheduledCompletableStream
import rk.LocationSharedPref
import rk.LocationSharedPrefImpl
import uq.MappedSingleStream
import wi.UserCache
import wi.UserCacheLoader
import ya.ViewModelScopes
import zi.CurrentUserProvider
import zi.LocationDataSource
import java.util.Objects

class MainViewModel(
    private val userRepository: lk.UserRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val additionalRepository: AdditionalRepository,
    private val notificationRepository: lk.NotificationRepository,
    private val locationSharedPref: LocationSharedPref,
    private val authRepository: lk.AuthRepository,
    promptEvents: PromptEventsTracker,
    private val onboardingEvents: gk.OnboardingEvents,
    private val mixpanelHelper: fk.MixpanelHelper,
    private val versionUtils: VersionUtils,
    private val events: gk.AnalyticsEvents,
    mapRepository: lk.MapRepository,
    private val paymentInApp: kk.PaymentInAppManager,
    featureFlagsLiveData: ip.FeatureFlagsLiveData,
    previousScreen: gk.PreviousScreen
) : BaseViewModel() {

    /**
     * Assigned from the constructor parameter in init. Kotlin requires that assignment before
     * construction ends, so it has to stay there.
     */
    private val promptEvents: gk.PromptEvents

    private val _permissionPrompt = MutableLiveData<Event<Boolean>>()
    val permissionPrompt: LiveData<Event<Boolean>>
        get() = _permissionPrompt
    private val _locationEvents = EventLiveData<LocationEvents>()
    val locationEvents: LiveData<Event<LocationEvents?>>
        get() = _locationEvents
    private val _sessionEvents = MutableLiveData<LocationEvents>()
    val sessionEvents: LiveData<LocationEvents?>
        get() = _sessionEvents
    private val _notificationsData = MutableLiveData<List<DialogModel?>>()
    val notificationsData: LiveData<List<DialogModel?>>
        get() = _notificationsData
    private val _ipLocation = MutableLiveData<LatLng>()
    val ipLocation: LiveData<LatLng>
        get() = _ipLocation
    private val _pendingState = MutableLiveData<LocationState>()
    val pendingState: LiveData<LocationState?>
        get() = _pendingState
    private val _featureEvents = EventLiveData<FeatureEvents>()
    val featureEvents: LiveData<Event<FeatureEvents?>>
        get() = _featureEvents
    private val _tripEvents = EventLiveData<TripEvents>()
    val tripEvents: LiveData<Event<TripEvents>>
        get() = _tripEvents
    private val _profileEvents = EventLiveData<ProfileEvents>()
    val profileEvents: LiveData<Event<ProfileEvents?>>
        get() = _profileEvents
    private val _orderEvents = EventLiveData<OrderEvents>()
    val orderEvents: LiveData<Event<OrderEvents>>
        get() = _orderEvents
    private val _mapEvents = EventLiveData<MapEvents>()
    val mapEvents: LiveData<Event<MapEvents>>
        get() = _mapEvents
    private val _deviceEvents = EventLiveData<DeviceEvents>()
    val deviceEvents: LiveData<Event<DeviceEvents?>>
        get() = _deviceEvents
    private val _uiEvents = EventLiveData<UIEvents>()
    val uiEvents: LiveData<Event<UIEvents?>>
        get() = _uiEvents
    private var sessionDisposable: StreamHandle? = null
    private var locationDisposable: StreamHandle? = null
    private val _ratingPromptState =
        MutableLiveData<RatingPromptState>()
    val ratingPromptState: LiveData<RatingPromptState?>
        get() = _ratingPromptState
    /**
     * Set to NONE in init. checkSessionPermissions switches it to BACKGROUND_PERMISSION, and
     * nothing in this class sets it back.
     */
    private var backgroundPermissionState: BackgroundPermissionState
    private val _backgroundPermissionRequired= MutableLiveData<Boolean>()
    val backgroundPermissionRequired: LiveData<Boolean?>
        get() = _backgroundPermissionRequired
    private val _syncEvents = EventLiveData<SyncEvents?>()
    val syncEvents: LiveData<Event<SyncEvents?>>
        get() = _syncEvents
    private val _logEvents = EventLiveData<LogEvents>()
    val logEvents: LiveData<Event<LogEvents?>>
        get() = _logEvents

    /**
     * Decides from the stored session count whether to ask for background location; otherwise,
     * while the state is NONE, it starts listening for user updates.
     */
    fun checkSessionPermissions() {
        val preferencesHelper = sharedPreferencesHelper as SharedPreferencesHelperImpl
        // A missing counter reads as 0, which matches neither rule below.
        val sessionsCount = preferencesHelper.preferences.getInt("SESSIONS_COUNT", 0)
        // Asks on the second session and on every third one after it.
        val isSecondSession = sessionsCount == 2
        // Example: counts 5, 8 and 11 each leave remainder 0 after subtracting 2. Count 2 would
        // too, but the > 3 test excludes it because the line above already covers it.
        val isPeriodicSession = sessionsCount > 3 && (sessionsCount - 2) % 3 == 0
        val hasBackgroundDeniedByUser =
            preferencesHelper.preferences.getBoolean("IS_BACKGROUND_LOCATION_DENIED_BY_USER", false)
        // A user who has denied background location is never asked again by this check.
        if ((isSecondSession || isPeriodicSession) && !hasBackgroundDeniedByUser) {
            _backgroundPermissionRequired.postValue(true)
            backgroundPermissionState =
                BackgroundPermissionState.BACKGROUND_PERMISSION
        }
        // Skipped once a prompt has been requested in this call or an earlier one. Each call made
        // while the state is still NONE adds another user-updates subscription.
        if (backgroundPermissionState === BackgroundPermissionState.NONE) {
            val disposable = (userRepository as CurrentUserProvider).userUpdates
                .subscribeOn(RxSchedulers.background)
                .observeOn(RxSchedulers.mainThread)
                .subscribe(
                    MainViewModelCallback(this, 6),
                    SubscriptionHandlers.userUpdatesError
                )
            addDisposable(disposable)
        }
    }

    fun loadIpLocation() {
        val locationPrefs = locationSharedPref as LocationSharedPrefImpl
        // Only the presence of the saved key is tested; savedIpLocation does the actual reading.
        if (locationPrefs.preferences.getString("ip_location", null) != null) setIpLocation(locationPrefs.savedIpLocation()) else {
            val locationSource = additionalRepository as LocationDataSource
            // The network call runs on the worker scheduler, and its response passes through
            // LocationResponseMapper before reaching the two MainViewModelCallback instances built
            // with 1 and 2.
            val request = locationSource.api.fetchIpLocation().subscribeOn(SchedulerPool.worker)
            val mapped = MappedSingleStream(request, LocationResponseMapper(locationSource, 0), 1)
            val observer = SingleCallbackObserver(0, MainViewModelCallback(this, 1), MainViewModelCallback(this, 2))
            mapped.subscribeOn(RxSchedulers.background)
                .observeOn(RxSchedulers.mainThread)
                .subscribe(observer)
            addDisposable(observer)
        }
    }

    /**
     * Posts an empty list first so observers drop the old entries, then fetches in the background,
     * passing the prompt and refreshSession to NotificationsFetcher.
     */
    fun refreshNotifications(prompt: String?, refreshSession: Boolean) {
        _notificationsData.postValue(ListDefaults.empty())
        CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            DispatcherPool.background,
            0,
            NotificationsFetcher(this, prompt, refreshSession, null),
            2
        )
    }

    fun logRatingPromptDenied(trigger: String, code: String?) {
        // Logs nothing when there is no current user.
        val user = userRepository.currentUser() ?: return
        val userId = user.getId()
        val tracker: RatingPromptTracker = promptEvents as PromptEventsTracker
        try {
            val properties = JSONObject()
            properties.put("trigger", trigger)
            androidx.lifecycle.t_2.K(properties, "user_id", userId)
            androidx.lifecycle.t_2.K(properties, "error", code)
            // If building the properties throws JSONException, the event is not sent and the
            // exception goes to CrashLog instead.
            AnalyticsLogger.logEventWithProperties(tracker.client, "app_os_ratingPromptDenied", properties)
        } catch (e: JSONException) {
            CrashLog.logger.e(e)
        }
    }

    /**
     * Does nothing without a current user. When the cache has no store, CompletedStream.instance
     * is used in place of the loader.
     */
    fun syncUserPreferences() {
        val user = userRepository.currentUser() ?: return
        val userId = user.getId()
        val userCache = (userRepository as CurrentUserProvider).localSource as UserCache
        val completable = if (userCache.store == null) {
            CompletedStream.instance
        } else {
            CreatedCompletableStream(UserCacheLoader(userCache, userId, 2), 0)
        }
        val subscribed = completable.subscribeOn(RxSchedulers.background)
        val mainThread = RxSchedulers.mainThread
        // If the main scheduler is null, Objects.requireNonNull throws NullPointerException with
        // the message scheduler is null.
        Objects.requireNonNull(mainThread, "scheduler is null")
        // Work runs on the background scheduler, while delivery and disposal both happen on the
        // main scheduler.
        val scheduled = ScheduledCompletableStream(subscribed, mainThread, 0).disposeOn(mainThread)
        val observer = CompletableCallbackObserver(0, SubscriptionHandlers.cacheSyncError, SyncCompleteAction())
        scheduled.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Sends the token with its context string. tokenSent and tokenSendError handle the outcome,
     * and the observer is registered for disposal.
     */
    fun sendFirebaseToken(firebaseToken: String, context: String) {
        val provider = userRepository as CurrentUserProvider
        val request = SendFirebaseTokenRequest(firebaseToken, context)
        val single = provider.api.sendFirebaseToken(request)
            .subscribeOn(RxSchedulers.background)
            .observeOn(RxSchedulers.mainThread)
        val observer = SingleCallbackObserver(0, SubscriptionHandlers.tokenSent, SubscriptionHandlers.tokenSendError)
        single.subscribe(observer)
        addDisposable(observer)
    }

    fun logLocationPermission(isGranted: Boolean) {
        val onboardingTracker = onboardingEvents as OnboardingTracker
        // The onboarding event is logged for either answer.
        if (isGranted) {
            AnalyticsLogger.logEvent(onboardingTracker.client, "app_ob_locationPermission_allowed")
        } else {
            AnalyticsLogger.logEvent(onboardingTracker.client, "app_ob_locationPermission_denied")
        }
        // Below API 29 (Android 10) there is no separate background location permission, so the
        // same answer is also logged as the always-allow result.
        if (Build.VERSION.SDK_INT < 29) {
            val eventsTracker = events as AnalyticsEventsTracker
            if (isGranted) {
                AnalyticsLogger.logEvent(eventsTracker.client, "app_alwaysAllowLocation_approved")
            } else {
                AnalyticsLogger.logEvent(eventsTracker.client, "app_alwaysAllowLocation_denied")
            }
        }
    }

    /**
     * Passes the id, last sync time, type and status to ActivityEventLogger on the background
     * dispatcher, tagged with MainActivity.
     */
    fun logMainActivityEvent(logId: Long, lastSyncTime: Long, type: String, status: String) {
        CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            DispatcherPool.background,
            0,
            ActivityEventLogger(null, this, "MainActivity", status, type, logId, lastSyncTime),
            2
        )
    }

    fun setIpLocation(location: LatLng) {
        val current: LatLng? = ipLocation.value
        // Posts only when there is no value yet or either coordinate differs by exact comparison,
        // so a repeated location does not notify observers. Because postValue applies later on the
        // main thread, two quick calls may both see the old value and both post.
        if ((current == null) || (current.latitude != location.latitude || current.longitude != location.longitude)) {
            _ipLocation.postValue(location)
        }
    }

    /**
     * Placed after every property so all LiveData fields exist when these steps run.
     */
    init {
        val mapDisposable = mapRepository.loadMaps(HashMap())
            .subscribeOn(RxSchedulers.background)
            .observeOn(RxSchedulers.mainThread)
            .subscribe(
                SubscriptionHandlers.mapsLoaded,
                SubscriptionHandlers.mapsLoadError)
        addDisposable(mapDisposable)
        previousScreen.record("map_screen")

        val scope = ViewModelScopes.scopeOf(this)
        // The scope is set on the feature flags holder before its load job is launched in that
        // same scope.
        featureFlagsLiveData.scope = scope
        CoroutineLaunchers.launch(scope, DispatcherPool.background, 0, FeatureFlagsLoadJob(featureFlagsLiveData, null), 2)
        this.promptEvents = promptEvents
        backgroundPermissionState =
            BackgroundPermissionState.NONE
        MutableLiveData<Any>()
    }
}
