/*
 * Gson model of a place photo; toRealm keeps only the photo reference and drops height, width and
 * attributions.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GooglePlacePhotoResponse(
    @SerializedName("height")
    val height: Int,
    @Expose
    @SerializedName("html_attributions")
    var htmlAttributions: List<String>?,
    @SerializedName("photo_reference")
    val photoReference: String?,
    @SerializedName("width")
    val width: Int
) {
    fun toRealm() = GooglePlacePhotoRealm(
        photoReference = photoReference
    )
}
