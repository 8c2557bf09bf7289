/*
 * State of the name-entry screen: both names, the loading flag and whether the button is enabled.
 */
package auth.signup

data class EnterNameState(val isButtonEnabled: Boolean, val showLoading: Boolean, val firstName: String, val lastName: String)
