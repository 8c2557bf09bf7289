/*
 * Holds a category record with a default for every property, so an instance can be built with no
 * arguments, and turns it into the Categories model through toModel without any validation or
 * conversion.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.categories.Categories

data class CategoriesRoom(
    val id: String = "",
    val name: String = "",
    val emoji: String = "",
    val isMainCategory: Boolean = false,
    val subCategories: List<String> = emptyList(),
    val parentCategoryId: String? = null,
    var followFriendsFromContact: Boolean? = null,
    val displayOnHomeScreen: Boolean = false,
    val homeScreenPriority: Int = Int.MAX_VALUE,
    var sectionName: String? = null,
    val mainMapId: String? = null
) {
    /**
     * Copies each property one-to-one under the same name, so nullable values such as
     * parentCategoryId, followFriendsFromContact and sectionName stay null.
     */
    fun toModel(): Categories = Categories(
        id = id,
        name = name,
        emoji = emoji,
        isMainCategory = isMainCategory,
        subCategories = subCategories,
        parentCategoryId = parentCategoryId,
        followFriendsFromContact = followFriendsFromContact,
        displayOnHomeScreen = displayOnHomeScreen,
        homeScreenPriority = homeScreenPriority,
        sectionName = sectionName,
        mainMapId = mainMapId
    )
}
