/*
 * Serializable request body holding an optional list of tags under "tags".
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateTagBody(
    var tags: List<CreateTagItem>? = null
)
