/*
 * Batch tag-edit request whose list serializes under the JSON key edited_tags.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class EditTagsBody(
    @SerialName("edited_tags") var editedTags: List<EditTagsItem>? = null,
)
