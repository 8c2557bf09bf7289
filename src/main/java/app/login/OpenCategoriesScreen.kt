/*
 * A screen action that opens categories, with signup data that may be null.
 */
package app.login

import com.steps.app.steps.v3.ui.model.ScreenStack
import onboarding.SignUpData

data class OpenCategoriesScreen(val screenStack: ScreenStack, val signUpData: SignUpData?) : ScreenAction
