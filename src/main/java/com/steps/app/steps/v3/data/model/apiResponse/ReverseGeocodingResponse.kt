/*
 * Decodes a reverse-geocoding reply; a missing address key leaves address null.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable

@Serializable
data class ReverseGeocodingResponse(
    val address: String? = null
)
