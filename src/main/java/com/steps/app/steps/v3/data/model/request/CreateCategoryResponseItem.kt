/*
 * Decodes one category item, with every field optional, and converts it into a TagCategoriesRoom
 * row.
 */
package com.steps.app.steps.v3.data.model.request

import app.util.intOrZero
import com.steps.app.steps.v3.data.model.room.TagCategoriesRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateCategoryResponseItem(
    val name: String? = null,
    val priority: Int? = null,
    @SerialName(value = "_id")
    val id: String? = null
) {
    /**
     * A null id or name becomes an empty string, and priority passes through intOrZero.
     */
    fun toRoom(): TagCategoriesRoom {
        return TagCategoriesRoom(
            id = id ?: "",
            name = this.name ?: "",
            priority = this.priority.intOrZero()
        )
    }
}
