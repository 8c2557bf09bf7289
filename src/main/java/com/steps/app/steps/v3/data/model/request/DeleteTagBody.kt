/*
 * Serializable request body listing tag ids under the key tag_ids, with a nullable list that
 * defaults to null.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteTagBody(
    @SerialName("tag_ids")
    var tagIds: List<String>? = null
)
