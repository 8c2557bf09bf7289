/*
 * Gson reads the viewport settings JSON into this class, taking zoom from "zoom_level". toRealm
 * copies each field into ViewportSettingsRealm and passes a null distance through unchanged.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ViewportSettingsResponse(
    @SerializedName("nearest_step")
    @Expose
    val nearestStep: NearestStepResponse?,
    @Expose
    @SerializedName("nearest_step_distance_km")
    val nearestStepDistanceKm: Double?,
    @Expose
    @SerializedName("zoom_level")
    val zoom: Double,
) {
    fun toRealm() = ViewportSettingsRealm(nearestStep?.toRealm(), nearestStepDistanceKm, zoom)
}
