/*
 * Event from resolveNavigation carrying a non-empty reset token and the stack.
 */
package onboarding

import com.steps.app.steps.v3.ui.model.ScreenStack

data class OpenResetPassword(
    @JvmField
    val token: String,
    @JvmField
    val screenStack: ScreenStack,
) : OnboardingNavigationEvent()
