/*
 * Serializable report body: what is reported, by type and id, plus a message.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ReportBody(
    val type: String,
    val id: String,
    val message: String,
) {
    /**
     * Type values; the field accepts any string.
     */
    companion object {
        const val MAP_TYPE = "MAP"
        const val POST_TYPE = "POST"
        const val STEP_TYPE = "STEP"
        const val GENERAL_TYPE = "GENERAL"
    }
}
