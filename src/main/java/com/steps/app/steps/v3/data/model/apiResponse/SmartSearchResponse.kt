/*
 * Decoded by kotlinx.serialization from a smart search reply; every field defaults to null so
 * missing keys still decode, and JSON "places" fills pinCardList.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchResponse(
    val category: CategoriesResponse? = null,
    val location: AreaInfoResponse? = null,
    @SerialName("is_nearby")
    val isNearby: Boolean? = null,
    @SerialName("places")
    val pinCardList: List<MapPinCardResponse>? = null,
    val tags: TagObjectResponse? = null
)
