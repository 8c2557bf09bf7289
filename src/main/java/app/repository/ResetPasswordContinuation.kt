/*
 * Resets the password through the API and passes the response to login.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.ResetPasswordRequest

private suspend fun UserSessionManager.resetPasswordContinuation(request: ResetPasswordRequest) =
    api.resetPassword(request).also { login(it) }
