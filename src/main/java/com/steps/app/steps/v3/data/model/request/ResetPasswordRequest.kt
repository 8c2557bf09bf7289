/*
 * Serializable password-reset body with a token and new password; clientType defaults to "Android"
 * under key client_type.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    var token: String,
    var password: String,
    @SerialName("client_type")
    var clientType: String = "Android"
)
