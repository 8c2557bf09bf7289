/*
 * Serializable request model for a chosen place, with every field optional and null by default.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * placeId and chosenAddress are sent under snake_case JSON keys.
 */
@Serializable
data class LocationParameters(
    @SerialName("place_id")
    var placeId: String? = null,
    var title: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    @SerialName("chosen_address")
    var chosenAddress: String? = null
)
