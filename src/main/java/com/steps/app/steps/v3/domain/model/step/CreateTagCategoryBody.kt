/*
 * Request body that serializes as a JSON object whose categories key holds AddTagCategoryItem
 * entries.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateTagCategoryBody(
    @SerializedName("categories")
    @Expose
    var categories: List<AddTagCategoryItem>? = null
)
