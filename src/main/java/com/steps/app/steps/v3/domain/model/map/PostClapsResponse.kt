/*
 * Holds an optional text message and a required ClapsPageResponse, read from the JSON keys message
 * and claps.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostClapsResponse(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("claps") val claps: ClapsPageResponse,
)
