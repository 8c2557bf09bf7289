/*
 * Immutable snapshot of what the phone code verification screen shows.
 */
package app.verification

data class VerificationState(
    val confirmCode: CodeDigits?,
    val showError: Boolean,
    val showLoading: Boolean,
    val resendCodeTimer: String?,
)
