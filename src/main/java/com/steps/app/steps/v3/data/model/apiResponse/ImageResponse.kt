/*
 * Decodes an image's url and blurhash, both nullable.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class ImageResponse(
    @JsonNames("url", "image_url") var url: String? = null,
    var blurhash: String? = null
)
