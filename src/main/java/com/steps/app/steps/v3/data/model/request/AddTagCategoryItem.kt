/*
 * Serializable request with an optional category name and an optional tag list, which is sent as
 * tag_names.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddTagCategoryItem(
    var name: String? = null,
    @SerialName("tag_names")
    var tagNames: List<String>? = null
)
