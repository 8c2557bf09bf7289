/*
 * Decodes one tag item from JSON, with absent keys falling back to their defaults, and maps it to
 * a TagObjectRoom for local storage.
 */
package com.steps.app.steps.v3.data.model.request

import androidx.annotation.Keep
import app.util.intOrZero
import com.steps.app.steps.v3.data.model.room.TagObjectRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreateTagResponseItem(
    @SerialName("category_id")
    val categoryId: String? = null,
    val name: String? = null,
    val priority: Int? = null,
    @SerialName("_id")
    val id: String = "",
    val active: Boolean? = null,
    val category: String? = null,
    @SerialName("category_priority")
    val categoryPriority: Int? = null,
) {
    /**
     * Null strings become empty; both priorities go through intOrZero, and the sixth argument is
     * always a fixed 0.
     */
    fun toRoom() : TagObjectRoom  {
        return TagObjectRoom(
            id,
            this.name ?: "",
            this.category ?: "",
            this.categoryId ?: "",
            priority.intOrZero(),
            0,
            categoryPriority.intOrZero()
        )
    }
}
