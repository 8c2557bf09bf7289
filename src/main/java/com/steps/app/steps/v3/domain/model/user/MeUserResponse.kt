/*
 * Wraps the MeResponse found under the JSON "user" key.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MeUserResponse(
    @Expose @SerializedName("user") var user: MeResponse
)
