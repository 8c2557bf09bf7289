/*
 * Decodes a category record with kotlinx.serialization and converts it into the CategoriesRoom
 * entity for local storage. Every field except id is nullable and has a default, so missing keys
 * take the default while explicit JSON nulls stay null. toRoom then turns the remaining nulls into
 * empty strings, false or empty lists, leaving parent, section and map ids nullable.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import app.util.intOrZero
import com.steps.app.steps.v3.data.model.room.CategoriesRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoriesResponse(
    @SerialName(CATEGORY_ID) val id: String = "",
    @SerialName(CATEGORY_NAME) val name: String? = "",
    @SerialName(CATEGORY_EMOJI) val emoji: String? = "",
    @SerialName(IS_MAIN_CATEGORY) val isMainCategory: Boolean? = false,
    @SerialName(SUB_CATEGORIES_IDS) val subCategoriesIds: List<String>? = emptyList(),
    @SerialName(PARENT_CATEGORY_ID) val parentCategoryId: String? = null,
    @SerialName(DISPLAY_ON_HOME_SCREEN) val displayOnHomeScreen: Boolean? = false,
    @SerialName(HOME_SCREEN_PRIORITY) val homeScreenPriority: Int? = 0,
    @SerialName(MAIN_MAP_ID) val mainMapId: String? = null,
    @SerialName(SECTION_NAME) val sectionName: String? = null
){
    /**
     * Example: a payload with "name": null and no emoji key gives name "" and emoji "" in the
     * entity.
     */
    fun toRoom(): CategoriesRoom {
        return CategoriesRoom(
            id = this.id,
            name = this.name ?: "",
            emoji = this.emoji ?: "",
            isMainCategory = this.isMainCategory ?: false,
            subCategories = this.subCategoriesIds ?: emptyList(),
            parentCategoryId = this.parentCategoryId,
            displayOnHomeScreen = this.displayOnHomeScreen ?: false,
            homeScreenPriority = this.homeScreenPriority.intOrZero(),
            sectionName = this.sectionName,
            mainMapId = this.mainMapId
        )
    }

    companion object {
        /**
         * The identifier is read from category_id, not from id.
         */
        const val CATEGORY_ID = "category_id"
        const val CATEGORY_NAME = "name"
        const val CATEGORY_EMOJI = "emoji"
        const val IS_MAIN_CATEGORY = "is_main_category"
        const val SUB_CATEGORIES_IDS = "sub_categories_ids"
        const val PARENT_CATEGORY_ID = "parent_category_id"
        const val DISPLAY_ON_HOME_SCREEN = "display_on_home_screen"
        const val HOME_SCREEN_PRIORITY = "home_screen_priority"
        const val MAIN_MAP_ID = "main_map_id"
        const val SECTION_NAME = "section_name"

    }
}
