/*
 * Gson model for one search category, able to convert itself into the domain Categories type.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.categories.Categories

class SearchCategoryResponse(
    @field:Expose
    @field:SerializedName("name")
    val name: String?,
    @field:Expose
    @field:SerializedName("category_id")
    val categoryId: String,
    @field:Expose
    @field:SerializedName("emoji")
    val emoji: String?
) {
    /**
     * Builds Categories from id, name and emoji in that order, mapping a null name or emoji to an
     * empty string.
     */
    fun toCategories(): Categories {
        return Categories(
            categoryId,
            name.orEmpty(),
            emoji.orEmpty()
        )
    }
}
