/*
 * Serializable pair of a URL and string parameters, both optional and null by default.
 */
package com.steps.app.steps.v3.data.model.analytic

import kotlinx.serialization.Serializable

@Serializable
data class KeepAliveEvents(
    val url: String? = null,
    val parameters: HashMap<String, String>? = null
)
