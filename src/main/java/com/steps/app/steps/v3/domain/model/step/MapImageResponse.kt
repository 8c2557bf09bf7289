/*
 * Gson-read map image; toRealm keeps a missing blurhash as null, which MapImageRealm.toModel later
 * turns into an empty string.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MapImageResponse(
    @Expose
    @SerializedName("url")
    val url: String,

    @Expose
    @SerializedName("blurhash")
    val blurhash: String?
) {
    fun toRealm(): MapImageRealm {
        return MapImageRealm(this.url, this.blurhash)
    }
}
