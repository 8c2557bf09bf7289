/*
 * One component decoded by kotlinx.serialization; each field defaults to null, so absent JSON keys
 * decode without error.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsNewComponentsResponse(
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
    val badge: String? = null,
    val title: String? = null,
    val text: String? = null,
    @SerialName("image_id") val image: String? = null,
    @SerialName("badge_color") val badgeColor: String? = null,
    @SerialName("background_color") val backgroundColor: String? = null
)
