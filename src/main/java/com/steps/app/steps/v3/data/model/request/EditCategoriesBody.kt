/*
 * Serializable request body wrapping a nullable list of EditTagsItem entries under the key
 * edited_categories.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditCategoriesBody (
	@SerialName("edited_categories")
	var editedCategories: List<EditTagsItem>? = null
)
