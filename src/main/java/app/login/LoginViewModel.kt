/*
 * Holds the login screen's state and turns UI events into either state updates or one-shot screen
 * actions. At construction it reads the screen stack and signup data from the saved-state handle,
 * then clears those keys. Each token event builds a request body from the token, a label and the
 * tracker's distinct id. It then launches LoginWithCredentialsTask in viewModelScope, which calls
 * back into this view model's repositories, updateState and sendAction.
 */
package app.login

import app.analytics2.AppsFlyerEventLogger
import app.analytics2.RemoteFlagsTracker
import app.repository.AppConfigRepository
import app.repository.UserSessionManager
import app.preferences.PreferencesHelper
import app.sheet2.StateViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.steps.app.steps.v3.data.model.request.LoginRequestModel
import com.steps.app.steps.v3.ui.model.ScreenStack
import kotlinx.coroutines.launch
import onboarding.SignUpData
import java.util.Locale
import javax.inject.Inject
import analytics.MixpanelHelper
import errorhandling.ErrorManager
import tracking.MixpanelTracker
import app.util.ArrayUtils

class LoginViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val authRepository: UserSessionManager,
    val onboardingEvents: RemoteFlagsTracker,
    val flyerLoginEvents: AppsFlyerEventLogger,
    val featureFlagsRepository: AppConfigRepository,
    val workManager: WorkManager,
    val preferencesHelper: PreferencesHelper,
    val mixpanelHelper: MixpanelHelper,
    val errorManager: ErrorManager,
) : StateViewModel<LoginState, ScreenAction>(
    LoginState(
        isFacebookAvailable = false,
        showLoading = false,
        error = null,
    )
) {
    var attemptCount = 0L

    /**
     * Falls back to a fresh ScreenStack when the saved state holds nothing under OBJECT.
     */
    val screenStack: ScreenStack = savedStateHandle["OBJECT"] ?: ScreenStack()
    /**
     * Null when the caller passed no signup data; it is forwarded unchanged in the options and
     * back actions.
     */
    val signupData: SignUpData? = savedStateHandle["SIGNUP_DATA"]
    var userLabel = ""

    /**
     * Property initializers and init blocks run in textual order, so both keys are read above
     * before being removed here.
     */
    init {
        ArrayUtils.clearKeys(
            savedStateHandle,
            "OBJECT",
            "SIGNUP_DATA",
        )
    }

    private fun createBody(token: String, type: String): LoginRequestModel {
        // This cast throws ClassCastException if the injected helper is not a MixpanelTracker.
        val rudderstackHelper = (mixpanelHelper as MixpanelTracker)
        // Digits follow the default locale; with userLabel "abc" and attemptCount 2 the label is
        // "abc (2)", and it is sent as versionName.
        val label = String.format(
            Locale.getDefault(),
            "%s (%d)",
            userLabel,
            attemptCount,
        )
        return LoginRequestModel(
            provider = type,
            distinctId = rudderstackHelper.getDistinctId2(),
            token = token,
            versionName = label,
            fromLogin = true,
            isMapManagerFlow = screenStack.openMapCreation(),
        )
    }

    /**
     * Event dispatcher handler
     */
    fun handleEvent(event: LoginEvent) {
        // Errors change state through a reducer, and every other event becomes a one-shot action,
        // some carrying screenStack and signupData for the next screen.
        when (event) {
            is OnErrorTriggered -> updateState(ErrorNeutralUpdateReducer(event.error))
            LoginEvent.OnCloseUpTriggered -> sendAction(LoginScreenAction.CloseUp)
            LoginEvent.OnOptionsTriggered -> sendAction(
                LoginScreenAction.OpenAuthOptionsScreen(
                    screenStack = screenStack,
                    signUpData = signupData
                )
            )
            LoginEvent.OnSignUpTriggered -> sendAction(LoginScreenAction.OpenSignUpScreen)
            LoginEvent.OnContactSupportTriggered -> sendAction(LoginScreenAction.OpenContactSupport)
            LoginEvent.OnTermsTriggered -> sendAction(LoginScreenAction.OpenTermsStep)
            LoginEvent.OnPrivacyTriggered -> sendAction(LoginScreenAction.OpenPrivacyStep)
            LoginEvent.OnGoBackTriggered -> sendAction(LoginScreenAction.GoBack(screenStack, signupData))
            is GoogleTokenObtained -> {
                val body = createBody(event.token, "google")
                // The body and cursor are read synchronously, so the task gets the values current
                // at event time.
                val cursor = screenStack.claimRecommendationCursor
                // The login runs in viewModelScope, so clearing the view model cancels it;
                // repeated token events each start their own login.
                viewModelScope.launch {
                    LoginWithCredentialsTask(this@LoginViewModel, body, cursor).run()
                }
            }
            is FacebookTokenObtained -> {
                val body = createBody(event.token, "facebook")
                val cursor = screenStack.claimRecommendationCursor
                viewModelScope.launch {
                    LoginWithCredentialsTask(this@LoginViewModel, body, cursor).run()
                }
            }
        }
    }
}
