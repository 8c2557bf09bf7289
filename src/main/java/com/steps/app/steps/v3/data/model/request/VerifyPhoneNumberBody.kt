/*
 * Serializable body for verifying a phone number, mapping camelCase properties to snake_case JSON
 * keys.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * smsMessage and code are nullable but have no default, so every caller must pass them, possibly
 * as null.
 */
@Serializable
data class VerifyPhoneNumberBody(
    @SerialName("client_secret")
    val clientSecret: String,

    @SerialName("country_code")
    val countryCode: String,
    @SerialName("phone_number")
    val phoneNumber: String,
    @SerialName("sms_message")
    val smsMessage: String?,
    @SerialName("code")
    val code: String?,
)
