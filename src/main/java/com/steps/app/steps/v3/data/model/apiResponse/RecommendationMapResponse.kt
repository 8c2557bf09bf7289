/*
 * Decodes a recommendation map from the API and maps it either to the slider UI model or to the
 * Room entity.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.MapImageRoom
import com.steps.app.steps.v3.data.model.room.RecommendationMapRoom
import com.steps.app.steps.v3.ui.model.slider.RecommendationMap
import com.steps.app.steps.v3.ui.model.step.MapImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the image has a default, so a payload missing id, name, count or state fails to decode.
 */
@Serializable
data class RecommendationMapResponse(
    val id: String,

    val name: String,
    @SerialName("image_model")
    val mapImage: MapImageResponse? = null,
    @SerialName("total_map_recommendations_count")
    val recommendationCount: Int,
    val state: RecommendationSliderMapStateResponse,
) {
    /**
     * The image is converted through its Room form, and a missing image becomes a default
     * MapImage.
     */
    fun toModel() = RecommendationMap(
        id = id,
        name = name,
        imageModel = mapImage?.toRoom()?.toModel() ?: MapImage(),
        recommendationsCount = recommendationCount,
        state = state.toModel()
    )


    /**
     * A missing image is stored as a default MapImageRoom rather than as null.
     */
    fun toRoom() = RecommendationMapRoom(
        id = id,
        name = name,
        imageModel = mapImage?.toRoom() ?: MapImageRoom(),
        recommendationsCount = recommendationCount,
        state = state.toRoom()
    )

}
