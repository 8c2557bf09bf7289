/*
 * Holds a ScreenStack and an optional SignUpData, null by default, as a ComposeMarkerI value.
 */
package auth.signup

import com.steps.app.steps.v3.ui.model.ScreenStack
import onboarding.SignUpData

internal data class OpenEmailLogin(
    val screenStack: ScreenStack,
    val signUpData: SignUpData? = null
) : ComposeMarkerI
