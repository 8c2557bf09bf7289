/*
 * Holds the entered email and whether a reset request is in progress.
 */
package forgotpassword

data class State(val email: String = String(), val showLoading: Boolean = false)
