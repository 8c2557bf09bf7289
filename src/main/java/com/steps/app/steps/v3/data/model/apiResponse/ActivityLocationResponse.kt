/*
 * Decodes a JSON activity location whose fields are all nullable and default to null, then maps it
 * to the UI-level ActivityLocation.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.activity.ActivityLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivityLocationResponse(
    @SerialName("_id") val id: String? = null,
    @SerialName("place_id") val placeId: String? = null,
    val title: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    @SerialName("google_place_photos") val googlePlacePhotos: List<GooglePlacePhotoResponse>? = null,
) {
    /**
     * Copies the fields one to one, but a missing photo list becomes an empty list, so
     * ActivityLocation never gets null photos.
     */
    fun toActivityLocation() = ActivityLocation(
        id = id,
        placeId = placeId,
        title = title,
        lat = lat,
        lon = lon,
        googlePlacePhotos = googlePlacePhotos?.map { it.toGooglePlacePhoto() } ?: emptyList()
    )
}
