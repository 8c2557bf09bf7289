/*
 * One serialized permission entry: a type string plus a to_enable flag for switching that
 * permission on or off.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapPermissionRequest(
    @SerialName("type") val type: String,
    @SerialName("to_enable") val toEnable: Boolean
)
