/*
 * Wraps a mapped AppError as a forgot-password event sent to the screen.
 */
package forgotpassword

import com.steps.app.steps.v3.domain.error.AppError

data class Error(val error: AppError) : ForgotPasswordEvent
