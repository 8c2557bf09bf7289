/*
 * Describes one tag to create: its name, the id of its category and an optional priority.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTagItem(
    var name: String? = null,
    @SerialName("category_id") var categoryId: String? = null,
    val priority: Int? = null,
)
