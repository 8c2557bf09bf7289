/*
 * Reads a tag category from API JSON and maps it into its Room entity, copying each field
 * unchanged.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.TagCategoriesRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only "_id" is required; a missing name, priority or "tags_count" defaults to empty or zero.
 */
@Serializable
data class TagCategoriesResponse(
    @SerialName("_id") val id: String,
    val name: String = "",
    val priority: Int = 0,
    @SerialName("tags_count") val tagsCount: Int = 0
) {
    fun toRoom() =
        TagCategoriesRoom(
            id = id,
            name = name,
            priority = priority,
            tagsCount = tagsCount,
        )
}
