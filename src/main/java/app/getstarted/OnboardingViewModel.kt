/*
 * A view model for the start of sign-up, created with a fixed initial SignupState and button
 * state. It restores a screen stack and sign-up data from saved state, using empty ones when they
 * are absent. In init it starts loading the welcome map. On Next it launches the loading-state
 * update and the navigation action as separate coroutines.
 */
package app.getstarted

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RemoteFlagsTracker
import app.preferences.PreferencesHelper
import app.repository.AppConfigRepository
import app.sheet2.StateViewModel
import app.util.ArrayUtils
import com.steps.app.steps.v3.ui.model.ScreenStack
import kotlinx.coroutines.launch
import onboarding.SignUpData

class OnboardingViewModel(
    savedStateHandle: SavedStateHandle,
    onboardingEvents: RemoteFlagsTracker,
    featureFlagsRepository: AppConfigRepository,
    preferencesHelper: PreferencesHelper,
) : StateViewModel<SignupState, StartSignupRoute>(
    SignupState(
        0,
        2131886504,
        ButtonState(2131886909, true, true)
    )
) {

    val featureFlagsRepository: AppConfigRepository = featureFlagsRepository
    val onboardingEvents: RemoteFlagsTracker = onboardingEvents

    /**
     * A missing "OBJECT" entry yields a new, empty ScreenStack.
     */
    val screenStack: ScreenStack = savedStateHandle.get<ScreenStack>("OBJECT")
        ?: ScreenStack()

    val signupData: SignUpData = savedStateHandle.get<SignUpData>("SIGNUP_DATA")
        ?: SignUpData()

    init {
        viewModelScope.launch {
            LoadWelcomeMapCoroutine(this@OnboardingViewModel, 0).run()
        }
        // The property initialisers above run before this init block, so both values are read
        // before their keys are removed. After that, a later restore from this handle falls back
        // to empty objects.
        ArrayUtils.removeKeys(savedStateHandle, "OBJECT", "SIGNUP_DATA")
    }

    /** Next: the button shows loading once a second has passed, and the sign-up route follows the screen version. */
    fun onNextClicked() {
        // The two launches run concurrently, and nothing orders the button update relative to the
        // navigation action.
        viewModelScope.launch { DelayedUpdateCoroutine(this@OnboardingViewModel).run() }
        viewModelScope.launch { ScreenStackNavigationJob(this@OnboardingViewModel).run() }
    }
}
