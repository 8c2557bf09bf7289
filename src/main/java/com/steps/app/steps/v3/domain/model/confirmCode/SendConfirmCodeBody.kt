/*
 * Request body that Gson writes with client_secret, country_code and phone_number keys to ask for
 * a confirmation code.
 */
package com.steps.app.steps.v3.domain.model.confirmCode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendConfirmCodeBody(
    @Expose
    @SerializedName("client_secret")
    val clientSecret: String,
    @Expose
    @SerializedName("country_code")
    val countryCode: String,
    @Expose
    @SerializedName("phone_number")
    val phoneNumber: String
)
