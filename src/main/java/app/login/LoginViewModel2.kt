/*
 * Holds the email login form: it validates each field as it changes, builds a login request on the
 * Log in tap and hands it to submitLogin, and emits the forgot-password navigation. Navigation
 * arguments arrive through SavedStateHandle under OBJECT and SIGNUP_DATA; they are read once into
 * fields and then cleared. State changes go through updateState and navigation through sendAction,
 * both from StateViewModel.
 */
package app.login

import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkManager
import com.steps.app.steps.v3.ui.model.ScreenStack
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.model.request.LoginRequestModel
import kotlinx.coroutines.launch
import tracking.MixpanelTracker
import validation.isValidEmail
import validation.isValidPassword
import onboarding.SignUpData
import app.sheet2.StateViewModel
import app.repository.AppConfigRepository
import app.repository.UserSessionManager
import app.analytics2.AppsFlyerEventLogger
import app.preferences.PreferencesHelper
import app.util.ArrayUtils
import analytics.MixpanelHelper
import app.resources.StringResourceProvider
import ui.fieldstate.InputFieldState
import ui.fieldstate.PasswordInputFieldState

@HiltViewModel
class LoginViewModel2 @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val workManager: WorkManager,
    val authRepository: UserSessionManager,
    val flyerLoginEvents: AppsFlyerEventLogger,
    val featureFlagsRepository: AppConfigRepository,
    val stringResourceProvider: StringResourceProvider,
    val preferencesHelper: PreferencesHelper,
    val mixpanelHelper: MixpanelHelper
) : StateViewModel<State, NavigationEvent>(
    State(
        emailFieldState = InputFieldState(),
        passwordFieldState = PasswordInputFieldState(),
        showLoading = false,
        error = null,
        isButtonEnabled = false
    )
) {

    /**
     * A missing stack falls back to a new ScreenStack, so screenStack is never null, while
     * signUpData may be.
     */
    val screenStack = savedStateHandle.get<ScreenStack>("OBJECT") ?: ScreenStack()
    val signUpData = savedStateHandle.get<SignUpData>("SIGNUP_DATA")

    init {
        // This runs after both property initializers above because Kotlin runs them in declaration
        // order, and moving it up would clear the keys before they are read.
        ArrayUtils.removeKeys(savedStateHandle, "OBJECT", "SIGNUP_DATA")
    }

    /**
     * The email form's events: a field's change is validated (the button is enabled once both
     * fields are valid), the Log in tap sends the form to POST login and the forgot-password link
     * opens its screen.
     */
    fun onEvent(event: Any?) {
        when (event) {
            is OnFieldUpdate -> {
                val isEmail = event.field == FieldKind.EMAIL
                // Only the changed field is rechecked; for example, an email edit checks that
                // value alone and, if it fails, takes invalid_email as its error text.
                val isValid = if (isEmail) event.value.isValidEmail() else event.value.isValidPassword()
                val error = if (isValid) null else stringResourceProvider.getString(if (isEmail) R.string.invalid_email else R.string.error_invalid_password)
                // FieldUpdater gets 0 for email or 1 for password, plus the error, raw value and
                // validity, and its result is cast back to State.
                updateState { FieldUpdater(if (isEmail) 0 else 1, error, event.value, isValid)(this) as State }
            }
            OnLoginClicked -> viewModelScope.launch {
                // The email and password come from currentState at the time the coroutine runs.
                val body = LoginRequestModel(
                    provider = "email_password",
                    distinctId = (mixpanelHelper as MixpanelTracker).getDistinctId2(),
                    email = currentState.emailFieldState.value,
                    password = currentState.passwordFieldState.value,
                    isMapManagerFlow = screenStack.openMapCreation(),
                )
                // The claim cursor becomes submitLogin's parent screen, where null or empty skips
                // claim scheduling.
                submitLogin(body, screenStack.claimRecommendationCursor)
            }
            OnClickForgetPassword -> sendAction(OpenForgotPasswordScreen(screenStack, signUpData))
        }
    }
}

/** The email form's Log in tap. */
object OnLoginClicked

/** The email form's forgot-password link. */
object OnClickForgetPassword
