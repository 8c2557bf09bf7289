package app.login

import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkManager
import com.steps.app.steps.v3.ui.model.ScreenStack
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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

/**
 * Starts with empty fields, no error, no loading and the button disabled.
 */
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
     * Falls back to an empty ScreenStack when no stack was passed.
     */
    val screenStack = savedStateHandle.get<ScreenStack>("OBJECT") ?: ScreenStack()
    val signUpData = savedStateHandle.get<SignUpData>("SIGNUP_DATA")

    init {
        // Property initializers run first, so both values are already read before these keys are
        // removed.
        ArrayUtils.removeKeys(savedStateHandle, "OBJECT", "SIGNUP_DATA")
    }
}
