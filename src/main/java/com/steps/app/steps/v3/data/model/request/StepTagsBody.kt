/*
 * Serializable body holding tag ids under the key tags; the list is nullable, mutable and defaults
 * to null.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StepTagsBody(
    @SerialName("tags")
    var tagsId: ArrayList<String>? = null,
)
