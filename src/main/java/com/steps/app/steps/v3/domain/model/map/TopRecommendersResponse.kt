/*
 * This is the network response shape for a top recommender, with Gson mapping the snake_case JSON
 * keys onto these properties.
 */
package com.steps.app.steps.v3.domain.model.map

import extensions.orZero

import com.google.gson.annotations.SerializedName

class TopRecommendersResponse(
    @SerializedName("user_id") val id: String,
    @SerializedName("image") val image: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("recommendations_count") val recommendationsCount: Int?
) {
    /**
     * The count may be missing from the JSON, so orZero turns it into the non-null Int that the
     * Realm field requires.
     */
    fun toRealm(): TopRecommendersRealm =
        TopRecommendersRealm(
            id = this.id,
            image = this.image,
            displayName = this.displayName,
            recommendationsCount = this.recommendationsCount.orZero()
        )
}
