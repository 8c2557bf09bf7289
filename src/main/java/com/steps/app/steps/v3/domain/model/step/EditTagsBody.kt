/*
 * Gson request body that sends EditTagsItem entries under the key edited_tags.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.data.model.request.EditTagsItem

class EditTagsBody(
    @SerializedName("edited_tags")
    @Expose
    var editedTags: List<EditTagsItem>? = null
)
