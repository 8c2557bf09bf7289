/*
 * Declares an AdminMenuItem variant that carries only a ScreenStack.
 */
package app.deeplink

import com.steps.app.steps.v3.ui.model.ScreenStack

data class AlreadyLogined(val screenStack: ScreenStack) : AdminMenuItem()
