/*
 * Effect carrying the screen stack the reset screen opens home with.
 */
package app.forgotpassword

import com.steps.app.steps.v3.ui.model.ScreenStack

data class ApplyEffect(val stack: ScreenStack) : UiEffect {
    override fun toString(): String = "Apply(stack=$stack)"
}
