/*
 * Area parsed by Gson from a network response, with JSON keys such as google_place_id mapped to
 * Kotlin fields. toRealm turns it straight into the stored Realm form without going through
 * AreaInfo.
 */
package com.steps.app.steps.v3.domain.model.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose only has an effect when Gson is built to exclude fields that lack it.
 */
data class AreaInfoResponse(
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("google_place_id")
    @Expose
    val googlePlaceId: String,
    @SerializedName("coordinates")
    @Expose
    val coordinates: CoordinateResponse,
    @SerializedName("viewport")
    @Expose
    val viewport: AreaViewPortResponse
) {

    /**
     * Coordinates and viewport are converted by their own response-to-Realm methods.
     */
    fun toRealm(): AreaInfoRealm {
        return AreaInfoRealm(
            this.title,
            this.googlePlaceId,
            this.coordinates.toRealm(),
            this.viewport.toRealm()
        )
    }
}
