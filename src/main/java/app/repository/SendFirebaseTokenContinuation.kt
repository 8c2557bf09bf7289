/*
 * Registers the device's Firebase messaging token, paired with its device ID, with the API.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.SendFirebaseTokenRequest

private suspend fun UserRepositoryImpl.sendFirebaseTokenContinuation(fcmToken: String, deviceId: String) =
    api.sendFirebaseToken(SendFirebaseTokenRequest(fcmToken, deviceId))
