/*
 * Holds a map tag as a serializable record and converts it to the UI-layer TagObject through
 * toModel.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.map.TagObject
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization can fill in fields that are missing from the
 * input.
 */
@Serializable
data class TagObjectRoom(
    var id: String = "",
    var name: String = "",
    var category: String = "",
    var categoryId: String = "",
    var priority: Int = 0,
    var stepsCount: Int = 0,
    var categoryPriority: Int = 0,
    var isAtLeastOneFriend: Boolean = false,
    var friendsAvatarImages: List<String> = emptyList(),
    var isSelected: Boolean = false,
) {
    /**
     * Arguments are positional, so their order must follow TagObject's constructor;
     * categoryPriority is passed before priority, the reverse of their order here.
     */
    fun toModel(): TagObject = TagObject(
        id,
        name,
        category,
        categoryId,
        categoryPriority,
        priority,
        stepsCount,
        isAtLeastOneFriend,
        friendsAvatarImages,
        isSelected
    )
}
