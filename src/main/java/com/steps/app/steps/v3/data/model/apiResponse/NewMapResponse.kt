/*
 * Serializable reply carrying an optional map, an id read from "_id" or "id", and a message.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class NewMapResponse(
    @JsonNames("_id", "id")
    var id: String? = null,
    val map: STMapResponse? = null,
    val message: String = ""
)
