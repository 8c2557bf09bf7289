/*
 * Decodes optional header fields from JSON, each null when absent, and maps them to
 * GfIdentifyHeaderRoom.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.GfIdentifyHeaderRoom
import kotlinx.serialization.Serializable

@Serializable
data class GfIdentifyHeaderResponse(
    val icon: String? = null,
    val title: String? = null,
    val subtitle: String? = null
) {
    fun toRoom() =
        GfIdentifyHeaderRoom(
            icon = icon,
            headerTitle = title,
            subtitle = subtitle
        )
}
