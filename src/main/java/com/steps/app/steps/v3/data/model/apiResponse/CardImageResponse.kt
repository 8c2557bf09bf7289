/*
 * Decodes a card image from JSON, where image_url is required and blurhash may be missing.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardImageResponse(
    @SerialName("image_url")
    var url: String,
    var blurhash: String? = null,
) {

}
