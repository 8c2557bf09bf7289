/*
 * Request body pairing a push token, serialized under the key push_token, with a context string.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendFirebaseTokenRequest(
    @SerialName("push_token")
    val token: String,
    val context: String
)
{
    /**
     * Predefined strings for the context field.
     */
    companion object
    {
        const val SESSION_STARTED = "SESSION_STARTED"
        const val LOGIN_FINISHED = "LOGIN_FINISHED"
        const val NEW_TOKEN_CALLBACK = "NEW_TOKEN_CALLBACK"
    }
}
