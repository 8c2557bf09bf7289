/*
 * Sign-up event holding a ScreenStack; data class equality compares it.
 */
package auth.signup

import com.steps.app.steps.v3.ui.model.ScreenStack

data class OpenHomeScreen(val screenStack: ScreenStack) : SignUpEvent
