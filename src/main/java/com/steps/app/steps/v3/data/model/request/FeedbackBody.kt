/*
 * Serializable feedback request body whose fields are all nullable; question defaults to an empty
 * string, the others to null.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackBody(
    var type: String? = null,
    var title: String? = null,
    var question: String? = "",
    var value: String? = null
) {
    companion object {
        const val TYPE_SKIPPED = "SKIPPED"
        const val TYPE_TEXT = "TEXT"
    }
}
