/*
 * Gson response object for a previewed place. Its mapper turns it into a StepPreviewPlace and
 * converts each image attachment along the way.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StepPreviewPlaceResponse(
    @Expose
    @SerializedName("place_id")
    private val placeId: String,

    @Expose
    @SerializedName("lat")
    private val lat: Double,

    @Expose
    @SerializedName("lon")
    private val lon: Double,

    @Expose
    @SerializedName("address")
    private val address: String?,

    @Expose
    @SerializedName("title")
    private val title: String?,

    @Expose
    @SerializedName("images")
    private val images: List<PreviewAttachment>
) {
    /**
     * Copies the scalar fields as they are. It converts images one by one with toAttachmentObject,
     * keeping their order; an empty list gives an empty list.
     */
    fun toStepPreviewPlace() = StepPreviewPlace(
        placeId = placeId,
        lat = lat,
        lon = lon,
        address = address,
        title = title,

        images = images.map { it.toAttachmentObject() }
    )
}
