/*
 * Gson request body in which each nullable field maps to a snake_case JSON key. Every field
 * defaults to null, so a body can be built with only some fields set. Latitude and longitude are
 * carried as strings.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditStepBody(
    @SerializedName("thumbnail_image_id")
    @Expose
    var thumbnailImageId: String? = null,
    @SerializedName("context")
    @Expose
    var context: String? = null,
    @SerializedName("phone")
    @Expose
    var phone: String? = null,
    @SerializedName("website")
    @Expose
    var website: String? = null,
    @SerializedName("address")
    @Expose
    var address: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("location_updated_by_image")
    @Expose
    var locationUpdatedByImage: String? = null,
    @SerializedName("place_id")
    @Expose
    var placeId: String? = null,
    @SerializedName("location_id")
    @Expose
    var locationId: String? = null,
    @SerializedName("lat")
    @Expose
    var lat: String? = null,
    @SerializedName("lon")
    @Expose
    var lon: String? = null

) {
    /**
     * Constant values for the context field.
     */
    companion object {
        const val CONTEXT_STEP_SCREEN = "STEP_PROFILE"
        const val CONTEXT_ENLARGED_PHOTO = "ENLARGED_PHOTO"
    }
}
