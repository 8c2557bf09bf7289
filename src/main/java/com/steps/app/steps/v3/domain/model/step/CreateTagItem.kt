/*
 * One entry in CreateTagBody. It carries the tag name, the category_id to file it under and an
 * optional priority, all nullable.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateTagItem(
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null,

    @SerializedName("priority")
    @Expose
    val priority: Int? = null
)
