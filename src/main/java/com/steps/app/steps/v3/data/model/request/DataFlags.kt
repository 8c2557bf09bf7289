/*
 * Serializable request payload naming one flag, with an optional group and an optional boolean
 * target value.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataFlags(
    @SerialName("flag_group") val flagGroup: String? = null,
    val flag: String,
    @SerialName("set_to") val setTo: Boolean? = null,
)
