/*
 * Drives the login screen. handleEvent turns UI events into state updates or one-off actions, and
 * Google or Facebook tokens start login coroutines in viewModelScope. buildLoginRequest assembles
 * a LoginRequestModel from stored sign-up data. performLogin sends such a model to the auth
 * repository, records the session through saveSession and then routes to the name screen or the
 * main activity. signUpInfoStore holds the screen stack restored in init and supplies request data
 * and the map id used when routing.
 */
package auth.signup

import app.analytics2.AppsFlyerEventLogger as FlyerSignupEvent
import app.analytics2.SignupTracker as LoginEvents
import app.analytics2.RemoteFlagsTracker as OnboardingEvents
import app.repository.UserSessionManager as AuthRepository
import app.repository.AppConfigRepository as FeatureFlagsRepository
import analytics.MixpanelHelper
import app.sheet2.StateViewModel
import errorhandling.ErrorManager
import ui.fieldstate.InputFieldState as EmailFieldState
import ui.fieldstate.PasswordInputFieldState as PasswordFieldState
import app.preferences.PreferencesHelper
import app.resources.StringResourceProvider
import ui.sensitivity.Sensitivity
import app.signup.OpeningMapResolver as SignUpInfoStore
import app.work.scheduleWorkers as enqueueSyncActivitiesWork
import util.toAppError
import validation.isValidEmail
import validation.isValidPassword
import claim.ClaimRecommendationWork.schedule as enqueueScreenNameWork
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse
import com.steps.app.steps.v3.data.model.request.LoginRequestModel
import com.steps.app.steps.v3.data.worker.FirstSessionWorker
import com.steps.app.steps.v3.data.worker.PostStartWorker
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.ScreenStack
import app.analytics2.LoginFinishedEvent
import app.analytics2.TrackCondensedSignupShown
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * The initial state has empty email and password field states, no error and all four boolean flags
 * false.
 */
class LoginViewModel(savedStateHandle: SavedStateHandle, private val authRepository: AuthRepository,
    val onboardingEvents: OnboardingEvents, private val preferencesHelper: PreferencesHelper,
    private val flyerSignupEvent: FlyerSignupEvent, val loginEvents: LoginEvents, private val mixpanelHelper: MixpanelHelper,
    private val workManager: WorkManager, val featureFlagsRepository: FeatureFlagsRepository,
    val signUpInfoStore: SignUpInfoStore, private val errorManager: ErrorManager,
    private val stringResourceProvider: StringResourceProvider) : StateViewModel<LoginScreenState, ComposeMarkerI>(
    LoginScreenState(EmailFieldState(), PasswordFieldState(), null, false, false, false, false)) {

    init {
        // Takes the ScreenStack passed under "OBJECT", or an empty one if absent. The key is then
        // removed, so a later read of the same saved state falls back to the empty stack.
        val screenStack = savedStateHandle.get<ScreenStack>("OBJECT") ?: ScreenStack()
        savedStateHandle.remove<Nothing?>("OBJECT")
        signUpInfoStore.setScreenStack(screenStack)
        // Tracking the shown signup screen and syncing feature flags run as separate coroutines,
        // so neither waits for the other.
        viewModelScope.launch {
            TrackCondensedSignupShown(featureFlagsRepository.getSignupScreen(), onboardingEvents).track()
        }
        viewModelScope.launch {
            featureFlagsRepository.syncFeatureFlags()
        }
    }

    /**
     * Public and mutable. OnLoginCompleted only routes when this is non-null, and onLoginSuccess
     * writes the rebuilt source back here.
     */
    var lastLoginState: SignUpSource? = null
    var pendingLoginRequest: LoginRequestModel? = null

    /**
     * Navigation events only emit an action. Token events and OnLoginCompleted launch coroutines
     * and return at once. Field updates revalidate and store the input synchronously.
     */
    fun handleEvent(event: LoginEvent) {
        when (event) {
            // The current screen stack is passed on so the email flow keeps the same navigation
            // context.
            ScreenEvent.Email -> {
                trackLoginMethod("Email")
                sendAction(OpenEmailLogin(signUpInfoStore.data.screenStack))
            }
            ScreenEvent.Other -> sendAction(OpenSearchEvent)
            ScreenEvent.Terms -> sendAction(OpenTermsEvent)
            ScreenEvent.Privacy -> sendAction(OpenPrivacyEvent)
            is OnGoogleTokenObtained -> {
                trackLoginMethod("Google")
                viewModelScope.launch {
                    loginWithGoogle(event.token)
                }
            }
            is OnFacebookTokenObtained -> {
                trackLoginMethod("Facebook")
                viewModelScope.launch {
                    loginWithFacebook(event.token)
                }
            }
            is OnErrorTriggered -> {
                // Raw errors are mapped through errorManager before reaching the UI.
                val mappedError = errorManager.toAppError(event.error)
                sendAction(ErrorEvent(mappedError))
            }

            OnLoginCompleted -> {
                // Recorded as an Email login even when lastLoginState is null, in which case
                // nothing else happens.
                trackLoginMethod("Email")
                viewModelScope.launch {
                    lastLoginState?.let { onLoginSuccess(it.response) }
                }
            }

            ScreenEvent.Third -> sendAction(OpenMapEvent)
            ScreenEvent.Back -> sendAction(OpenCloseEvent)
            is OnFieldUpdate -> {
                // Any field other than EMAIL is treated as the password. The raw value is stored
                // even when invalid. For example, typing "ab" as email stores value "ab", isValid
                // false and the invalid_email text.
                if (event.field == InputField.EMAIL) {
                    val isValid = event.value.isValidEmail()
                    val message = stringResourceProvider.getString(R.string.invalid_email)
                    // The error text is only shown while the input is invalid
                    val errorMessage = if (!isValid) message else null
                    updateState { copy(emailFieldState = emailFieldState.copy(value = event.value, error = errorMessage, isValid = isValid)) }
                } else {
                    val isValid = event.value.isValidPassword()
                    val message = stringResourceProvider.getString(R.string.error_invalid_password)
                    val errorMessage = if (!isValid) message else null
                    updateState { copy(passwordFieldState = passwordFieldState.copy(value = event.value, error = errorMessage, isValid = isValid)) }
                }
            }

            OnErrorDismissed -> updateState { copy(error = null) }
        }
    }

    /**
     * showLoading is set before the request and cleared in both result branches. On failure the
     * error is sent and the method returns without routing.
     */
    internal suspend fun performLogin(model: LoginRequestModel, screenName: String?) {
        updateState { copy(showLoading = true) }
        // The when is an expression yielding loginData, because the error branch leaves the method
        // early.
        val loginData = when (val response = authRepository.login(model)) {
            is ResultWrapper.Success -> {
                updateState { copy(showLoading = false) }
                val value = response.value
                // The session is saved before routing, so analytics and background work are queued
                // before the navigation action is sent.
                saveSession(value, screenName, model.provider, model.sensitivity)
                value
            }

            is ResultWrapper.GenericError -> {
                updateState { copy(showLoading = false) }
                sendAction(ErrorEvent(response.error))
                return
            }
        }
        // The map id from finalizeSignUp is stored in a copy of the stack, marked as coming after
        // login or signup.
        val screenStack = signUpInfoStore.data.screenStack.copy(
            mapId = signUpInfoStore.finalizeSignUp(loginData), afterLoginOrSignup = true
        )
        val provider = model.provider
        val source = SignUpSource(loginData, screenStack, provider)
        // && binds tighter than ||, so this reads (not facebook and not google) or isNew. A
        // returning Facebook user goes to the main activity, a new one to the name screen, and any
        // other provider always goes to the name screen.
        if (provider != "facebook" && provider != "google" || loginData.isNew) {
            sendAction(OpenEnterNameScreen(source))
        } else {
            sendAction(OpenMainActivity(screenStack))
        }
    }

    /**
     * The version string formats signUpMaps and versionCode as "%s (%d)" under the default locale.
     * For example, "5.1" and 42 give "5.1 (42)". Sensitivity comes from the last stored
     * recommendation.
     */
    internal suspend fun buildLoginRequest(
        token: String, provider: String,
    ): LoginRequestModel {
        val deviceId = mixpanelHelper.getDistinctId2()
        val version = String.format(
            Locale.getDefault(), "%s (%d)", signUpInfoStore.data.signUpMaps, signUpInfoStore.data.versionCode
        )
        val data = signUpInfoStore.data
        return LoginRequestModel(
            provider = provider,
            distinctId = deviceId,
            token = token,
            versionName = version,
            categoryIds = data.categories,
            isMapManagerFlow = data.screenStack.openMapCreation(),
            sensitivity = preferencesHelper.getLastRecommendation()
        )
    }

    /**
     * The provider is fixed as "email_password", and routing depends only on isNew. This differs
     * from performLogin, where non-social providers always go to the name screen. The source is
     * stored only after the action is sent.
     */
    private suspend fun onLoginSuccess(result: LoginDataResponse) {
        val screenStack = signUpInfoStore.data.screenStack.copy(
            mapId = signUpInfoStore.finalizeSignUp(result), afterLoginOrSignup = true
        )
        val signupSource = SignUpSource(result, screenStack, "email_password")
        if (result.isNew) {
            sendAction(OpenEnterNameScreen(signupSource))
        } else {
            sendAction(OpenMainActivity(screenStack))
        }
        lastLoginState = signupSource
    }

    private suspend fun saveSession(
        userResponse: LoginDataResponse, screenName: String?, provider: String?, sensitivity: String?
    ) {
        // A null or unknown provider is recorded as "email".
        val source = when (provider) {
            "facebook" -> "facebook"
            "google" -> "google"
            else -> "email"
        }
        // Registration is logged on every successful login, new or not, with an empty id when the
        // user is missing.
        flyerSignupEvent.logRegistration(source, userResponse.user?.id ?: "")
        viewModelScope.launch {
            LoginFinishedEvent(userResponse.user?.id ?: "", userResponse.user?.displayName.orEmpty(), userResponse.user?.username.orEmpty(), loginEvents).send()
        }
        // The first-session flag is set on every login, not only for new users.
        mixpanelHelper.setFirstSession(true)
        if (userResponse.isNew) {
            val method = when (provider) {
                "facebook" -> "Facebook"
                "google" -> "Google"
                else -> "Email"
            }

            val preview = signUpInfoStore.data.data.preview
            // Referral is true only when a preview exists and carries a userPreview. Otherwise the
            // referrer name and id are sent as empty strings.
            val isReferral = preview?.userPreview != null
            mixpanelHelper.setProperty(isReferral, "from_branch_link")
            val userId = userResponse.user?.id
            val userPreview = preview?.userPreview
            viewModelScope.launch {
                loginEvents.trackSignup(userId ?: "", isReferral, userPreview?.userName ?: "", userPreview?.userId ?: "", method)
            }
        }
        // The flag and recommendation are stored before Sensitivity.valueOf, which needs the
        // string to match a constant name exactly.
        if (sensitivity != null) {
            preferencesHelper.setBooleanFlag(true)
            preferencesHelper.setRecommendation(sensitivity)
            mixpanelHelper.setProperty(Sensitivity.valueOf(sensitivity).value, "gfe_sensitivity")
        }
        // Inside apply, this is the WorkManager, passed to the enqueue helpers.
        workManager.apply {
            // screenName carries the claim-recommendation cursor; its work is skipped for a null or empty one.
            if (!screenName.isNullOrEmpty()) enqueueScreenNameWork(this, screenName)
            // The first-session worker is delayed by three minutes.
            enqueue(OneTimeWorkRequest.Builder(FirstSessionWorker::class.java).setInitialDelay(3L, TimeUnit.MINUTES).build())
            enqueueSyncActivitiesWork(this)
            // Post-start work only runs once a network connection is available
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            enqueue(OneTimeWorkRequest.Builder(PostStartWorker::class.java).setConstraints(constraints).build())
        }
    }

    /**
     * Fire-and-forget, so callers continue before the login method is recorded.
     */
    private fun trackLoginMethod(method: String) {
        viewModelScope.launch { mixpanelHelper.setLoginMethod(method) }
    }

}
