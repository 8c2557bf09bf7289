/*
 * Carries a success flag plus optional lists of created categories and tags.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateCategoryResponse(
    @SerialName(value = "success")
    val isSuccess: Boolean = false,
    val categories: List<CreateCategoryResponseItem>? = null,
    val tags: List<CreateTagResponseItem>? = null
)
