/*
 * Gson model for an image: its URL, read from either the url or the image_url key, plus a blurhash
 * string.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageResponse(
    @Expose
    @SerializedName(value = "url", alternate = ["image_url"])
    var url: String? = null,

    @Expose
    @SerializedName("blurhash")
    var blurhash: String? = null
) {

}
