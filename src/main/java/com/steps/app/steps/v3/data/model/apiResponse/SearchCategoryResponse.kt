/*
 * Decodes a category from JSON with every field optional, then maps it to the UI model.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchCategoryResponse(
    val name: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
    val emoji: String? = null
) {
    fun toCategories(): Categories {
        // Arguments are positional (id, name, emoji), and any absent field becomes an empty
        // string.
        return Categories(
            categoryId ?: "",
            name ?: "",
            emoji ?: ""
        )
    }
}
