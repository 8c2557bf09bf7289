/*
 * Immutable login screen state that reducers replace through copy; toString prints all three
 * fields.
 */
package app.login

data class LoginState(
    val isFacebookAvailable: Boolean,
    val showLoading: Boolean,
    val error: String?
) {
    override fun toString(): String {
        return "State(isFacebookAvailable=$isFacebookAvailable, showLoading=$showLoading, error=$error)"
    }
}
