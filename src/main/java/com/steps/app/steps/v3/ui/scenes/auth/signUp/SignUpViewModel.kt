/*
 * Keeps the sign-up flow's state between screens and finishes sign-up once the server answers.
 * saveSignupState stores the email, the password and a LoginResult wrapped in an OptionalValue,
 * then calls onSignupSuccess. That method identifies the user for analytics, starts feature-flag
 * and preference work on IO coroutines, and schedules the first-session worker. The getters unwrap
 * loginDataState with safe casts, so a missing or differently typed value reads as null instead of
 * failing.
 */
package com.steps.app.steps.v3.ui.scenes.auth.signUp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import aq.AnalyticsLogger
import com.steps.app.steps.v3.data.worker.FirstSessionWorker
import com.steps.app.steps.v3.domain.model.apiResponse.LoginData
import com.steps.app.steps.v3.domain.model.map.MapInvite
import com.steps.app.steps.v3.domain.model.preview.UserPreview
import com.steps.app.steps.v3.domain.model.request.SignupRequestModel
import dk.UserLocalSource
import fj.OptionalValues
import fk.MixpanelHelper
import gk.LoginEvents
import gk.OnboardingEvents
import hj.FlyerEvents
import hk.OnboardingEventsImpl
import hk.OnboardingTracker
import ip.EventLiveData
import ip.FeatureFlagsLiveData
import j8.WorkManagerScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lk.AuthRepository
import lk.FeatureFlagsRepository
import app.sheet2.BaseViewModel
import mo.OptionalValue
import ok.SharedPreferencesHelper
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import zk.LoginResult

class SignUpViewModel(
    private val authRepository: AuthRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    userLocalSource: UserLocalSource,
    private val mixpanelHelper: MixpanelHelper,
    private val loginEvents: LoginEvents,
    private val onboardingEvents: OnboardingEvents,
    private val flyerSignupEvent: FlyerEvents,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val workManager: WorkManagerScheduler
) : BaseViewModel() {

    var lastSignupTime: Long = 0
    var signupRequest: SignupRequestModel? = null
    var userPreview: UserPreview? = null
    var mapInvite: MapInvite? = null
    val sessionLiveData = MutableLiveData<Any?>()
    var pendingSource: String = ""

    val loginDataState: EventLiveData = EventLiveData()
    val emailState: EventLiveData = EventLiveData()
    val passwordState: EventLiveData = EventLiveData()
    val openingMapState: EventLiveData = EventLiveData()
    val selectedMapIdsState: EventLiveData = EventLiveData()
    val userIdState: EventLiveData = EventLiveData()
    val pendingState: EventLiveData = EventLiveData()
    val featureFlagsLoader = FeatureFlagsLiveData(featureFlagsRepository)

    init {
        // Runs after the property initializers, so the loader already exists when its scope is
        // set.
        featureFlagsLoader.scope = viewModelScope
    }

    fun refreshUser(withTrigger: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.refreshUser(withTrigger)
        }
        // Read right after the refresh is launched, so it reflects login data from before the
        // refresh. It is an empty string when there is no user id.
        userIdState.value = (getLoginData()?.user?.id ?: "")
    }

    fun clearUser() {
        ((loginDataState.value as? OptionalValue<*>)?.value as? LoginResult)?.data?.user = null
    }

    fun getSelectedMapIds(): List<String> {
        @Suppress("UNCHECKED_CAST")
        return (selectedMapIdsState.value as Set<String>?)?.toList() ?: ArrayList()
    }

    fun getLoginData(): LoginData? {
        val optionalValue = (loginDataState.value as? OptionalValue<*>) ?: return null
        return (optionalValue.value as? LoginResult)?.data
    }

    fun updateOpeningMap() {
        val optionalValue = (loginDataState.value as? OptionalValue<*>)
        val data = (optionalValue?.value as? LoginResult)?.data
        var updatedValue = data?.openingMap
        // Falls back to the invite id, then to an empty string. For example, a null openingMap
        // with invite id m1 gives m1, and both null gives an empty string.
        if (updatedValue == null) {
            updatedValue = mapInvite?.id ?: ""
        }
        openingMapState.value = updatedValue
    }

    fun onSignupSuccess(data: LoginData, source: String?) {
        val user = data.user
        // Analytics identification, the flag fetch and the signup-finish event all need a user, so
        // all three are skipped when user is null.
        if (user != null) {
            mixpanelHelper.identify(user)
            val id = user.id
            viewModelScope.launch(Dispatchers.IO) {
                featureFlagsRepository.fetchFeatureFlags(id)
            }
            val userId = user.id ?: ""
            // Requires onboardingEvents to be an OnboardingEventsImpl, because the event is sent
            // through its analytics.
            val tracker: OnboardingTracker = onboardingEvents as OnboardingEventsImpl
            try {
                val properties = JSONObject()
                properties.put("user_id", userId)
                AnalyticsLogger.track(tracker.analytics, "app_signup_finish", properties)
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }

        // Skipped when source is null or empty.
        if (!source.isNullOrEmpty()) {
            kotlin.jvm.internal.l_2.h(workManager, source)
        }

        // The new-user flag is written off the main thread and not awaited, so the steps below do
        // not wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            sharedPreferencesHelper.setNewUser(true)
        }
        FirstSessionWorker.schedule(workManager)
        mixpanelHelper.setSignedUp(true)
    }

    fun trackSignupSource(source: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loginEvents.signupStarted(source)
        }
    }

    fun saveSignupState(
        email: String,
        password: String,
        data: LoginData,
        source: String?
    ) {
        emailState.value = email
        passwordState.value = password
        // Unlike updateOpeningMap, this fallback has no empty-string default, so openingMap stays
        // null when neither value exists.
        val openingMap = data.openingMap ?: mapInvite?.id
        loginDataState.value = OptionalValues.of(
            LoginResult(
                data = data,
                method = "email_password",
                openingMap = openingMap
            )
        )
        onSignupSuccess(data, source)
    }
}
