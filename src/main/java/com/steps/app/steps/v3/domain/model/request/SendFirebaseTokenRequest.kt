/*
 * Holds a push token and a context string for Gson; both fields carry @Expose, so they stay
 * serialized even when Gson skips unexposed fields.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendFirebaseTokenRequest(
    @Expose @SerializedName("push_token") val token: String,
    @Expose @SerializedName("context") val context: String
) {

    /**
     * Predefined values for the context field.
     */
    companion object {
        const val SESSION_STARTED = "SESSION_STARTED"

        const val LOGIN_FINISHED = "LOGIN_FINISHED"

        const val NEW_TOKEN_CALLBACK = "NEW_TOKEN_CALLBACK"
    }
}
