/*
 * Decodes an activity tag from JSON and copies its four fields unchanged into the UI model
 * ActivityTag.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.activity.ActivityTag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty JSON object still decodes.
 */
@Serializable
class ActivityTagResponse(
    val name: String? = null,

    @SerialName("category_id")
    val categoryId: String? = null,

    val priority: Int? = null,

    @SerialName("_id")
    val id: String? = null
){
    fun toActivityTag(): ActivityTag{
        return ActivityTag(
            name = name,
            categoryId = categoryId,
            priority = priority,
            id = id
        )
    }
}
