/*
 * Holds a JSON lat/lon pair and converts it to a GeometryLocationRealm, passing null coordinates
 * through unchanged.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationResponse(
    @SerializedName("lat")
    @Expose
    var lat: Double? = null,

    @SerializedName("lon")
    @Expose
    var lon: Double? = null

) {
    fun toRealm(): GeometryLocationRealm {
        return GeometryLocationRealm(lat, lon)
    }
}
