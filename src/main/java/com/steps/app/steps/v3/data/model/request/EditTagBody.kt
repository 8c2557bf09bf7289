/*
 * Serializable request body holding one optional tag name, null by default.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class EditTagBody(
    var name: String? = null,
)
