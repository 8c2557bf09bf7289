/*
 * Request body carrying a client secret, country code and phone number under snake_case serial
 * names; all three are non-null and have no defaults.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendConfirmCodeBody(
    @SerialName("client_secret") val clientSecret: String,
    @SerialName("country_code") val countryCode: String,
    @SerialName("phone_number") val phoneNumber: String
)
