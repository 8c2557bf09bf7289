/*
 * Holds the signup pager page, a text id and the button state, and toString prints it as State.
 */
package app.getstarted

data class SignupState(val page: Int, val textId: Int, val buttonState: ButtonState) {
    override fun toString(): String = "State(page=$page, textId=$textId, buttonState=$buttonState)"
}
