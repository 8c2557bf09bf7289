/*
 * Unwraps a JSON body whose place profile sits under the "place_profile" key.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaceProfileRootResponse (
    @SerialName("place_profile")
    val place : PlaceProfileResponse
)
