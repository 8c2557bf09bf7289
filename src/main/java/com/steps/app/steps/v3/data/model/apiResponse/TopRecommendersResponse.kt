/*
 * Decodes a top-recommender entry from the API and converts it into a TopRecommendersRoom object
 * through toRoom.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.TopRecommendersRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.util.intOrZero

@Serializable
data class TopRecommendersResponse(
    @SerialName("user_id")
    val id: String,
    val image: String? = null,
    @SerialName("display_name")
    val displayName: String? = null,
    @SerialName("recommendations_count")
    val recommendationsCount: Int? = null,
)
 {
    /**
     * recommendationsCount goes through intOrZero because it is null when recommendations_count is
     * absent, while image and displayName are copied as is and may stay null.
     */
    fun toRoom(): TopRecommendersRoom {
        return TopRecommendersRoom(
            id = id,
            image = image,
            displayName = displayName,
            recommendedCount = recommendationsCount.intOrZero()
        )
    }
}
