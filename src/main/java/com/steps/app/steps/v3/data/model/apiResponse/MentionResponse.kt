/*
 * Holds one mention decoded with every field optional, and classifies it by comparing its type
 * string to the tag constants.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable

@Serializable
data class MentionResponse(
    val id: String? = null,
    val type: String? = null,
    val text: String? = null,
    val address: String? = null,
    val image: String? = null,
    val role: String? = null
) {
    /**
     * A null or unrecognized type makes all three checks false.
     */
    val isPlace get() = type == TYPE_PLACE
    val isUser get() = type == TYPE_USER
    val isStep get() = type == TYPE_STEP

    companion object {
        const val TYPE_PLACE = "place_tag"
        const val TYPE_USER = "user_tag"
        const val TYPE_STEP = "step_tag"
        const val TYPE_UNKNOWN = "unknown_tag"
    }
}
