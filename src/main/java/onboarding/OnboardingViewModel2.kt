package onboarding

import app.preferences.PreferencesHelper
import app.repository.AppConfigRepository
import app.signup.OpeningMapResolver
import app.signup.SignUpDataHolder
import app.swipe.ObservableLiveData
import com.steps.app.steps.v3.ui.model.ScreenStack
import app.sheet2.BaseViewModel

class OnboardingViewModel2(
    @JvmField
    val featureFlags: AppConfigRepository,
    @JvmField
    val signUpInfoStore: OpeningMapResolver,
    preferencesHelper: PreferencesHelper,
) : BaseViewModel() {
    @JvmField
    val navigationEvents: ObservableLiveData<OnboardingNavigationEvent> = ObservableLiveData(0)

    /**
     * A fresh holder keeps stale tokens and screen choices out of the next onboarding.
     */
    override fun onCleared() {
        signUpInfoStore.signUpData = SignUpDataHolder()
    }

    fun resolveNavigation() {
        val signUpData = signUpInfoStore.signUpData.data
        val screenStack: ScreenStack = signUpInfoStore.signUpData.screenStack
        var token = signUpData.passwordToken
        // passwordToken wins; the holder's resetPasswordToken is used only when it is null.
        if (token == null) {
            token = signUpInfoStore.signUpData.resetPasswordToken
        }
        // An empty token counts as none and falls through to login and preview routing.
        if (token != null && !token.isEmpty()) {
            navigationEvents.setValue(OpenResetPassword(token, screenStack))
        } else {
            // Login is checked before the map, so LOGIN with a map still opens login.
            if (signUpData.openScreen == WelcomeType.LOGIN) {
                navigationEvents.setValue(OpenLogin2(screenStack, signUpData))
            } else if (signUpData.hasMap) {
                navigationEvents.setValue(OpenMapPreview(screenStack, signUpData))
            } else {
                navigationEvents.setValue(OpenPreview(screenStack, signUpData))
            }
        }
    }
}
