/*
 * Registers a push token with the backend, always tagging the request with the NEW_TOKEN_CALLBACK
 * string.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.SendFirebaseTokenRequest

suspend fun AppInfoRepository.firebaseTokenSender(token: String) =
    api.registerFirebaseToken(SendFirebaseTokenRequest(token, "NEW_TOKEN_CALLBACK"))
