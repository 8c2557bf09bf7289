/*
 * Holds a geocoded address decoded from JSON, mapping the snake_case keys to camelCase properties.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the payload still decode.
 */
@Serializable
data class GeocodeAddressResponse(
    val country: String? = null,
    @SerialName("district_or_state") val districtOrState: String? = null,
    val city: String? = null,
    @SerialName("formatted_address") val formattedAddress: String? = null,
)
