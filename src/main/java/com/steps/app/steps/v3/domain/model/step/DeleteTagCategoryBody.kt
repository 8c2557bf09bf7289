/*
 * Gson request body that serializes a list of category ids under the key category_ids.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteTagCategoryBody(
    @SerializedName("category_ids")
    @Expose
    var categoryIds: List<String>? = null
)
