/*
 * Event posted by resolveNavigation when the sign-up data has a map.
 */
package onboarding

import com.steps.app.steps.v3.ui.model.ScreenStack

data class OpenMapPreview(
    @JvmField
    val screenStack: ScreenStack,
    @JvmField
    val signUpData: SignUpData,
) : OnboardingNavigationEvent()
