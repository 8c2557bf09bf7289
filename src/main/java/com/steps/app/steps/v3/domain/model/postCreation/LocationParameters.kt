/*
 * Carries a chosen place's id, title, coordinates and address for Gson. Each field is read and
 * written under the snake_case key given by @SerializedName, and @Expose marks it for inclusion.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationParameters(
    @Expose
    @SerializedName("place_id")
    var placeId: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("lat")
    var lat: Double? = null,

    @Expose
    @SerializedName("lon")
    var lon: Double? = null,

    @Expose
    @SerializedName("chosen_address")
    var chosenAddress: String? = null,
) {
}
