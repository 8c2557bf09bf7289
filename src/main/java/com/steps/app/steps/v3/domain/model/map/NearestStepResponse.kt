/*
 * Holds an id and a latitude/longitude pair that Gson reads from "_id", "lat" and "lon", and
 * copies them into a NearestStepRealm.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NearestStepResponse(

    @Expose
    @SerializedName("_id")
    val id: String,

    @Expose
    @SerializedName("lat")
    val lat: Double,

    @Expose
    @SerializedName("lon")
    val lon: Double

){
    /**
     * Passes id, lat and lon by position, so their order must match the NearestStepRealm
     * constructor.
     */
    fun toRealm(): NearestStepRealm {
        return NearestStepRealm(
            id, lat, lon
        )
    }
}
