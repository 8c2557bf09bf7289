package onboarding

import app.repository.ScreenVersion
import com.steps.app.steps.v3.ui.model.ScreenStack

/**
 * screenVersion comes from feature flags when the sign-up flow is launched.
 */
data class OpenSignUp(
    @JvmField
    val screenStack: ScreenStack,
    @JvmField
    val screenVersion: ScreenVersion,
) : OnboardingNavigationEvent()
