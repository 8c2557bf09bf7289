/*
 * Serializable stored tag category whose defaults (empty strings, zero ints) let decoding succeed
 * when fields are missing; toModel copies each value unchanged into TagCategories.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.map.TagCategories
import kotlinx.serialization.Serializable

@Serializable
data class TagCategoriesRoom(
    val id: String = "",
    val name: String = "",
    val priority: Int = 0,
    val tagsCount: Int = 0
) {
    fun toModel(): TagCategories {
        return TagCategories(
            id = id,
            name = name,
            priority = priority,
            tagsCount = tagsCount
        )
    }
}
