/*
 * Holds a location: its id, title, optional coordinates, address line and the attached maps as
 * LocationMapResponse items.
 */
package com.steps.app.steps.v3.domain.model.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class LocationModelResponse(
    @Expose @SerializedName(value = "_id", alternate = ["id"]) var id: String,
    @SerializedName("title") var title: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @Expose @SerializedName("subtitle_address") var subtitleAddress: String? = null,
    var maps: ArrayList<LocationMapResponse> = arrayListOf(),
)
