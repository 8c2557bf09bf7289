/*
 * Body for creating a map, serialized with client_type, name and template keys; callers must
 * supply only name, since the other two have defaults.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewMapBody(
    @SerialName("client_type")
    private var clientType: String = "Android",
    @SerialName("name")
    private var name: String,
    @SerialName("template")
    private var template: String = "community"
)
