/*
 * Sends the body as a password reset request and returns the raw response.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.ForgetPasswordModel

suspend fun UserSessionManager.performForgetPassword(
	body: ForgetPasswordModel,
): Any = api.requestPasswordReset(body)
