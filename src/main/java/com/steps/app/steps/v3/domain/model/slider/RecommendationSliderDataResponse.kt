/*
 * Gson shape of the slider payload, read from snake_case JSON keys. It converts either to the
 * domain model or directly to Realm objects without building the model first.
 */
package com.steps.app.steps.v3.domain.model.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecommendationSliderDataResponse(
    @SerializedName("location_id")
    @Expose
    val locationId: String,

    @SerializedName("my_map_state")
    @Expose
    val myMapState: RecommendationSliderMapStateResponse,

    @SerializedName("maps")
    @Expose
    val maps: RecommendationMapsResponse,

    @SerializedName("blurb")
    @Expose
    val blurb: String?
) {
    /**
     * Both conversions pass the location id and blurb through unchanged; only the nested objects
     * choose between model types and Realm types.
     */
    fun toModel(): RecommendationSliderData {
        return RecommendationSliderData(
            locationId,
            myMapState.toModel(),
            maps.toModel(),
            blurb
        )
    }

    fun toRealm(): RecommendationSliderDataRealm {
        return RecommendationSliderDataRealm(
            locationId,
            myMapState.toRealm(),
            maps.toRealm(),
            blurb
        )
    }
}
