/*
 * Signup payload for Gson with an optional list of maps, a flow flag and a default Android client
 * type.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class SignupRequestModel constructor(
    @SerializedName(value = "email") val email: String,
    @SerializedName(value = "password") val password: String,
    @SerializedName(value = "maps") private val maps: List<String>? = null,
    @SerializedName(value = "is_map_manager_flow") val isMapManagerFlow: Boolean,
    @SerializedName(value = "client_type") private val clientType: String = "Android"
) {

    /**
     * Compares only email and password, so two requests with different maps or flow flags still
     * count as the same if those two strings match.
     */
    fun theSame(newEmail: String, newPassword: String): Boolean {
        return newEmail == email && newPassword == password
    }
}
