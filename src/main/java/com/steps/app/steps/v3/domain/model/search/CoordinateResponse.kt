/*
 * Gson-parsed coordinate read from the JSON keys "lat" and "lon", turned into a CoordinateRealm
 * with the same values.
 */
package com.steps.app.steps.v3.domain.model.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoordinateResponse (
        @SerializedName("lat") @Expose val lat: Double,
        @SerializedName("lon") @Expose val lon: Double
){
    fun toRealm() : CoordinateRealm{
        return CoordinateRealm(lat,lon)
    }
}
