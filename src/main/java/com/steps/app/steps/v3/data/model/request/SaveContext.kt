/*
 * Serializable request payload pairing a context type with a context id; both are optional and
 * default to null.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaveContext(
    @SerialName("context_type")
    val saveContextType: String? = null,
    @SerialName("context_id")
    val saveContextId: String? = null
)
