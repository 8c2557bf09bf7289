/*
 * Declares an AdminMenuItem variant that pairs a ScreenStack with SignUpData for the welcome flow.
 */
package app.deeplink

import com.steps.app.steps.v3.ui.model.ScreenStack
import onboarding.SignUpData

data class StartWelcomeActivity(val screenStack: ScreenStack, val signupData: SignUpData) : AdminMenuItem()
