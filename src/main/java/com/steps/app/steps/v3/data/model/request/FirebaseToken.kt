/*
 * Serializable request body that sends one token under the JSON key push_token.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class FirebaseToken(
    @SerialName("push_token")
    private var token: String? = null
)
