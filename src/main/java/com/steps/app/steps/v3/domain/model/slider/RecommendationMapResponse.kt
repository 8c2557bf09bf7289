/*
 * Receives a slider map from a JSON response through Gson and converts it either to the domain
 * model or directly to the Realm object for caching.
 */
package com.steps.app.steps.v3.domain.model.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.step.MapImage
import com.steps.app.steps.v3.domain.model.step.MapImageResponse

class RecommendationMapResponse(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("image_model") val mapImage: MapImageResponse?,
    @Expose @SerializedName("total_map_recommendations_count") val recommendationCount: Int,
    @Expose @SerializedName("state") val state: RecommendationSliderMapStateResponse
) {
    fun toModel(): RecommendationMap {
        // The image goes through its Realm form to reach MapImage, and a missing image_model
        // yields MapImage().
        val image = mapImage?.toRealm()?.toModel() ?: MapImage()

        return RecommendationMap(
            id = id,
            name = name,
            imageModel = image,
            recommendationsCount = recommendationCount,
            state = state.toModel()
        )
    }

    /**
     * Unlike toModel, a null image stays null here, and RecommendationMapRealm.toModel supplies
     * the default later.
     */
    fun toRealm(): RecommendationMapRealm {
        return RecommendationMapRealm(
            id = id,
            name = name,
            imageModel = mapImage?.toRealm(),
            recommendationsCount = recommendationCount,
            state = state.toRealm()
        )
    }
}
