/*
 * Holds an optional list of tag categories as a serializable request body.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateTagCategoryBody(
    var categories: MutableList<AddTagCategoryItem>? = null,
)
