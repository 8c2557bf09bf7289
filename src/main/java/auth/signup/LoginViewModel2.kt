/*
 * Drives the email sign-up form and finishes a sign-in. onEvent validates field edits and pushes
 * them into LoginFormState, and the Create account tap launches EmailLoginRetryCoroutine.
 * saveSession starts the session's side effects without waiting for them, then calls
 * emitLoginNavigation, which routes a new user to name entry and a returning user home.
 * signUpInfoStore is shared: init seeds its screen stack, and navigation reads that stack back.
 */
package auth.signup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics2.AppsFlyerEventLogger
import app.analytics2.RemoteFlagsTracker
import app.analytics2.SignupTracker
import app.preferences.PreferencesHelper
import app.repository.AppConfigRepository
import app.repository.UserSessionManager
import app.resources.StringResourceProvider
import app.work.scheduleWorkers
import app.sheet2.StateViewModel
import app.signup.OpeningMapResolver
import claim.ClaimRecommendationWork.schedule as enqueueSourceWork
import tracking.MixpanelTracker
import ui.fieldstate.InputFieldState
import ui.fieldstate.PasswordInputFieldState
import ui.sensitivity.Sensitivity
import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse
import com.steps.app.steps.v3.data.model.request.LoginRequestModel
import com.steps.app.steps.v3.data.worker.FirstSessionWorker
import com.steps.app.steps.v3.ui.model.ScreenStack
import kotlinx.coroutines.launch
import app.login.FieldUpdater
import com.steps.app.steps.R
import validation.isValidEmail
import validation.isValidPassword
import java.util.concurrent.TimeUnit

class LoginViewModel2(savedStateHandle: SavedStateHandle, val authRepository : UserSessionManager,
                      val onboardingEvents : RemoteFlagsTracker,
                      val preferencesHelper : PreferencesHelper, internal val flyerSignupEvent: AppsFlyerEventLogger,
                      val signUpInfoStore : OpeningMapResolver,
                      val loginEvents: SignupTracker,
                      val workManager : WorkManager,
                      val mixpanelHelper : MixpanelTracker,
                      val featureFlagsRepository : AppConfigRepository,
                      val stringResourceProvider: StringResourceProvider
) :
    StateViewModel<LoginFormState, SignUpEvent>(LoginFormState( InputFieldState(), PasswordInputFieldState(), showLoading = false, error = null, isButtonEnabled = false)) {
    internal var loginRequest : LoginRequestModel? = null
    /**
     * Holds the last SignUpSource built by emitLoginNavigation; it is null until a session has
     * been saved.
     */
    internal var signUpState : SignUpSource? = null
    init {
        // The ScreenStack under "OBJECT" is copied into signUpInfoStore and then removed, so
        // restored saved state cannot seed it a second time.
        savedStateHandle.get<ScreenStack>("OBJECT")?.let { signUpInfoStore.setScreenStack(it) }
        savedStateHandle.remove<ScreenStack>("OBJECT")
        viewModelScope.launch {
            DelayedRefreshAction(this@LoginViewModel2)(this)
        }
    }

    internal suspend fun saveSession(
        response: LoginDataResponse,
        claimRecommendationCursor: String?,
        lastRecommendation: String?
    ) {
        val user = response
        val termsAgreementSource = claimRecommendationCursor
        val lastReco = lastRecommendation
        // Only a new user's id and onboarding data go to SaveEmailUserCoroutine, which runs in its
        // own coroutine while saveSession goes on.
        if (user.isNew) {
            val id = user.user?.id
            val source = signUpInfoStore.signUpData.onboardingData
            viewModelScope.launch {
                SaveEmailUserCoroutine(this@LoginViewModel2, id, source).run() }
        }

        termsAgreementSource?.let { signupSource ->
            if (signupSource.isNotEmpty()) {
                enqueueSourceWork(workManager, signupSource)
            }
        }

        lastReco?.let {
            preferencesHelper.setBooleanFlag( true)
            preferencesHelper.saveLastRecommendation(it)
            // The Sensitivity constant whose name matches lastReco, ignoring case, or null when
            // none matches. The flag and recommendation are saved before this line runs.
            val sensitivity = Sensitivity.values().firstOrNull { s -> s.name.equals(it, ignoreCase = true) }
            val preview1 = signUpInfoStore.signUpData.onboardingData.preview
            // This is true only when a preview with a non-null userPreview exists, and it is sent
            // as from_branch_link even when no Sensitivity matched.
            val showedCredits = preview1?.userPreview != null
            mixpanelHelper.setProperty(showedCredits, "from_branch_link")
            val sensitivityText = sensitivity?.label
            // gfe_sensitivity is set only when a Sensitivity constant matched and its label is
            // non-null.
            sensitivityText?.let { text -> mixpanelHelper.setProperty(text, "gfe_sensitivity") }
        }

        // ResetSessionCoroutine and the FirstSessionWorker request start independently. The
        // worker's first run waits three minutes, and each call enqueues another request, since it
        // has no unique name.
        viewModelScope.launch {
            ResetSessionCoroutine(this@LoginViewModel2).run()
        }
        workManager.enqueue(
            OneTimeWorkRequest.Builder(FirstSessionWorker::class.java)
                .setInitialDelay(3, TimeUnit.MINUTES)
                .build()
        )
        scheduleWorkers(workManager)
        mixpanelHelper.setFirstSession(true)
        // Navigation is sent last, after every side effect above has been started.
        emitLoginNavigation(user)
    }

    private suspend fun emitLoginNavigation(user: LoginDataResponse) {
        // The stored stack is copied with the map id from finalizeSignUp and afterLoginOrSignup
        // set, so both destinations get it; signUpState is written only after the action is sent.
        val data = signUpInfoStore.signUpData.screenStack
        var map = signUpInfoStore.finalizeSignUp(user)
        val data1 = data.copy(mapId = map,  afterLoginOrSignup = true)
        val upSource = SignUpSource(user, data1, "email_password")
        if (user.isNew) {
            sendAction(OpenEnterNameScreen2(upSource))
                } else {
            sendAction(OpenHomeScreen(data1))
                }
        signUpState = upSource
    }

    /**
     * The email sign-up form's events: a field's change is validated (the button is enabled once
     * both fields are valid) and the Create account tap signs up through [EmailLoginRetryCoroutine].
     */
    fun onEvent(event: Any?) {
        when (event) {
            is OnFieldUpdate -> {
                // Any field other than EMAIL is validated as a password.
                val isEmail = event.field == InputField.EMAIL
                val isValid = if (isEmail) event.value.isValidEmail() else event.value.isValidPassword()
                // The error is null for a valid value; an invalid value gets the matching email or
                // password message, and the raw value is passed on either way.
                val error = if (isValid) null else stringResourceProvider.getString(if (isEmail) R.string.invalid_email else R.string.error_invalid_password)
                updateState(FieldUpdater(if (isEmail) 5 else 4, error, event.value, isValid))
            }
            // Each tap launches a new coroutine, and earlier ones are not cancelled.
            CreateAccount -> viewModelScope.launch { EmailLoginRetryCoroutine(this@LoginViewModel2).run() }
        }
    }
}

/** The email sign-up form's Create account tap. */
object CreateAccount
