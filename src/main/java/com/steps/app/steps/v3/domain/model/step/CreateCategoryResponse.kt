/*
 * Gson model of a category creation reply: a success flag that stays false when absent, plus the
 * returned categories and tags.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateCategoryResponse {
    @SerializedName("categories")
    @Expose
    val categories: List<CreateCategoryResponseItem>? = null

    @SerializedName("success")
    @Expose
    val isSuccess: Boolean = false

    @SerializedName("tags")
    @Expose
    val tags: List<CreateTagResponseItem>? = null
}
