/*
 * Gson request body that sends EditTagsItem entries under the key edited_categories, using the
 * same item type as EditTagsBody.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.data.model.request.EditTagsItem

class EditCategoriesBody(
    @SerializedName("edited_categories")
    @Expose
    var editedCategories: List<EditTagsItem>? = null
)
