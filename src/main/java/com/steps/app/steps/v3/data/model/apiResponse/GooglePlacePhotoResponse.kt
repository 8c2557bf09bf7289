/*
 * Decodes a place photo entry from JSON and reduces it to a domain GooglePlacePhoto.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.domain.model.activities.GooglePlacePhoto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GooglePlacePhotoResponse(
    val height: Int,
    @SerialName("html_attributions")
    var htmlAttributions: List<String>? = null,
    @SerialName("photo_reference")
    val photoReference: String? = null,
    val width: Int
) {
    /**
     * Only photoReference is carried over; size and attributions are dropped.
     */
    fun toGooglePlacePhoto() = GooglePlacePhoto(
        photoReference = photoReference
    )
}
