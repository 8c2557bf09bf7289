/*
 * Request body for a launch feed page: a paging cursor, an algorithm label that defaults to "A",
 * and optional coordinates.
 */
package com.steps.app.steps.v3.domain.model.launch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LaunchFeedBody(
    @SerializedName("cursor")
    @Expose
    val cursor: String? = null,
    @SerializedName("algorithm_type")
    @Expose
    val algorithmType: String? = "A",
    @SerializedName("lat")
    @Expose
    val lat: Double? = null,
    @SerializedName("lon")
    @Expose
    val lon: Double? = null
)
