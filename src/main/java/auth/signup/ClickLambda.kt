package auth.signup

/**
 * A tap on the email login form (ContentLambda): hands [onEvent] the event [code] names: 13 and 19
 * the back button, 14 and 15 the two sign-in choices, 16 the password field's action, 17 the
 * submit button.
 */
internal class ClickLambda(private val code: Int, private val onEvent: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(
        when (code) {
            14 -> ScreenEvent.Other
            15 -> ScreenEvent.Third
            16 -> TogglePasswordVisibility
            17 -> SubmitLogin
            else -> ScreenEvent.Back
        }
    )
}

/** The password field's action: show or hide the password. */
object TogglePasswordVisibility : LoginEvent

/** The login form's submit button. */
object SubmitLogin : LoginEvent
