/*
 * Serializable model whose fields all have defaults, so absent keys decode without error.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExploreData (
    @SerialName("slider_title")
    val sheetTitle: String? = null,
    @SerialName("perlin_noise_seed")
    val perlinNoiseSeed: Float? = null,
    @SerialName("is_work_in_progress_area")
    val isWipArea: Boolean = false
)
