/*
 * Gson shape of the own-map flags, read from is_recommended and is_displaying_as_recommended. It
 * converts to either the model or the Realm form by passing the two values in the same order.
 */
package com.steps.app.steps.v3.domain.model.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecommendationSliderMapStateResponse(
    @SerializedName("is_recommended")
    @Expose
    val isRecommended: Boolean,

    @SerializedName("is_displaying_as_recommended")
    @Expose
    val isDisplayingAsRecommended: Boolean
) {
    fun toModel(): RecommendationSliderMapState {
        return RecommendationSliderMapState(isRecommended, isDisplayingAsRecommended)
    }

    fun toRealm(): RecommendationSliderMapStateRealm {
        return RecommendationSliderMapStateRealm(isRecommended, isDisplayingAsRecommended)
    }
}
