/*
 * Holds a recommender's id, optional image and display name, and count in serializable form, and
 * converts it into the UI TopRecommenders model.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.map.TopRecommenders
import kotlinx.serialization.Serializable

/**
 * When decoding, id must be present, while a missing image or displayName becomes null and a
 * missing recommendedCount becomes 0.
 */
@Serializable
data class TopRecommendersRoom(
    var id: String,
    var image: String? = null,
    var displayName: String? = null,
    val recommendedCount: Int = 0
) {

    /**
     * Copies all four fields unchanged, so null values pass straight through.
     */
    fun toModel(): TopRecommenders {
        return TopRecommenders(
            id = id,
            image = image,
            displayName = displayName,
            recommendedCount = recommendedCount
        )
    }
}
