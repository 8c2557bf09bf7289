/*
 * Carries a reset token and a new password for Gson to serialize, and tags each request with an
 * Android client type.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class ResetPasswordRequest(
    @SerializedName("token") var token: String,
    @SerializedName("password") var password: String
) {
    @SerializedName("client_type")
    var clientType: String = "Android"
}
