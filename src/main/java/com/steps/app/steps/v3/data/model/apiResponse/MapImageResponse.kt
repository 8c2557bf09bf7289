/*
 * Decodes a map image from JSON and converts it into a Room entity.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.MapImageRoom
import kotlinx.serialization.Serializable

@Serializable
data class MapImageResponse(
    val url: String,
    val blurhash: String? = null
) {
    /**
     * A null blurhash is passed on as an empty string.
     */
    fun toRoom(): MapImageRoom = MapImageRoom(
        url,
        blurhash ?: ""
    )
}
