/*
 * Serializable pair of nullable url and blurhash strings, null when absent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable

@Serializable
data class ExploreImageResponse(
    val url: String? = null,
    val blurhash: String? = null,
)
