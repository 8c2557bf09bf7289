/*
 * Stores one recommendation map and converts it field by field into the UI RecommendationMap, with
 * the image and state converted by their own toModel calls.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.slider.RecommendationMap
import kotlinx.serialization.Serializable

/**
 * Serializable with kotlinx.serialization, so every nested type must be serializable too.
 */
@Serializable
data class RecommendationMapRoom(
    val id: String,
    val name: String,
    val imageModel: MapImageRoom,
    val recommendationsCount: Int,
    val state: RecommendationSliderMapStateRoom,
    val isMyMap: Boolean = false,
    val usedAt: Long? = null
) {

    /**
     * Scalar fields are copied unchanged; isMyMap defaults to false and usedAt stays null when it
     * was never set.
     */
    fun toModel(): RecommendationMap {
        return RecommendationMap(
            id = id,
            name = name,
            imageModel = imageModel.toModel(),
            recommendationsCount = recommendationsCount,
            state = state.toModel(),
            isMyMap = isMyMap,
            usedAt = usedAt
        )
    }
}
