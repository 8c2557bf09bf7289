/*
 * Request body for checking a phone number: the same three fields as the send body, plus the SMS
 * message and code, which may both be null.
 */
package com.steps.app.steps.v3.domain.model.confirmCode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyPhoneNumberBody(
    @Expose
    @SerializedName("client_secret")
    val clientSecret: String,
    @Expose
    @SerializedName("country_code")
    val countryCode: String,
    @Expose
    @SerializedName("phone_number")
    val phoneNumber: String,
    @Expose
    @SerializedName("sms_message")
    val smsMessage: String?,
    @Expose
    @SerializedName("code")
    val code: String?,
)
