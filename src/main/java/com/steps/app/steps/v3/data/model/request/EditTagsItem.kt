/*
 * One batch tag-edit entry; the id serializes as _id and every field is optional.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class EditTagsItem(
	@SerialName("_id") var id: String? = null,
	var name: String? = null,
	var priority: Int? = null,
)
