/*
 * Serializable request body listing category ids under the key category_ids, with a nullable list
 * that defaults to null.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteTagCategoryBody(
    @SerialName("category_ids")
    var categoryIds: List<String>? = null
)
