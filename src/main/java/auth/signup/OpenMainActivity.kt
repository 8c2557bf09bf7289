/*
 * Holds only a ScreenStack as a ComposeMarkerI value, compared by that stack.
 */
package auth.signup

import com.steps.app.steps.v3.ui.model.ScreenStack

internal data class OpenMainActivity(
    val screenStack: ScreenStack
) : ComposeMarkerI
