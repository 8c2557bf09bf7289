package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.MapImage
import kotlinx.serialization.Serializable

/**
 * Stored map image: its URL and a blurhash placeholder.
 */
@Serializable
data class MapImageRoom(
    val url: String = "",
    
    val blurhash: String = ""
) {
    /**
     * Copies both fields unchanged; missing values stay empty strings, not null.
     */
    fun toModel(): MapImage {
        return MapImage(
            url = url,
            blurhash = blurhash
        )
    }
}
