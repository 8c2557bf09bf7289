/*
 * Gson model for explore sheet data, where the JSON key "slider_title" maps to sheetTitle.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreData(
    @SerializedName("slider_title")
    @Expose
    val sheetTitle: String? = null,
    @SerializedName("perlin_noise_seed")
    @Expose
    val perlinNoiseSeed: Float? = null,
    @SerializedName("is_work_in_progress_area")
    val isWipArea: Boolean = false
)
