/*
 * Gson model of an image URL with its blurhash, both nullable; ExploreMapResponse copies both into
 * its mapped models.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreImageResponse(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("blurhash")
    @Expose
    val blurhash: String? = null
)
