/*
 * Decodes the slider payload for a location, in which every field may be absent, and maps it to
 * either the UI model or the Room entity. Both conversions apply the same fallbacks: an empty
 * location id, a default-constructed map state and a default-constructed maps object, while a
 * missing blurb stays null.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.RecommendationMapsRoom
import com.steps.app.steps.v3.data.model.room.RecommendationSliderDataRoom
import com.steps.app.steps.v3.data.model.room.RecommendationSliderMapStateRoom
import com.steps.app.steps.v3.ui.model.slider.RecommendationMaps
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderMapState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationSliderDataResponse (
    @SerialName("location_id")
    val locationId: String? = null,
    @SerialName("my_map_state")
    val myMapState: RecommendationSliderMapStateResponse? = null,
    @SerialName("maps")
    val maps: RecommendationMapsResponse? = null,
    @SerialName("blurb")
    val blurb: String? = null
) {
    fun toModel() = RecommendationSliderData(
        locationId = locationId ?: "",
        myMapState = myMapState?.toModel() ?: RecommendationSliderMapState(),
        maps = maps?.toModel() ?: RecommendationMaps(),
        blurb = blurb
    )

    /**
     * Mirrors toModel field for field, but stores the location id as lcId and the blurb as
     * sliderBlurb.
     */
    fun toRoom() = RecommendationSliderDataRoom(
        lcId = locationId ?: "",
        myMapState = myMapState?.toRoom() ?: RecommendationSliderMapStateRoom(),
        maps = maps?.toRoom() ?: RecommendationMapsRoom(),
        sliderBlurb = blurb
    )
}
