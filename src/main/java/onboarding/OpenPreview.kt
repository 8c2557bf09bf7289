/*
 * Fallback event from resolveNavigation when no token, login or map applies.
 */
package onboarding

import com.steps.app.steps.v3.ui.model.ScreenStack

data class OpenPreview(
    @JvmField
    val screenStack: ScreenStack,
    @JvmField
    val signUpData: SignUpData,
) : OnboardingNavigationEvent()
