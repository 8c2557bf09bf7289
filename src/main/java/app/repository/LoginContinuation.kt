/*
 * Logs in through the API, then passes the response to login.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.LoginRequestModel

internal suspend fun UserSessionManager.loginContinuation(model: LoginRequestModel) =
    api.logIn(model).also { login(it) }
