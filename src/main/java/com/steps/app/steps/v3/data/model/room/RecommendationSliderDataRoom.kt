/*
 * Stores the slider data for one location: the my-map state, a page of maps and an optional blurb,
 * converted into the UI RecommendationSliderData.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData

data class RecommendationSliderDataRoom(
    val lcId: String,
    val myMapState: RecommendationSliderMapStateRoom,
    val maps: RecommendationMapsRoom,
    val sliderBlurb: String?
) {
    /**
     * Renames lcId to locationId and sliderBlurb to blurb, and converts the nested parts through
     * their own toModel calls.
     */
    fun toModel(): RecommendationSliderData {
        return RecommendationSliderData(
            locationId = lcId,
            myMapState = myMapState.toModel(),
            maps = maps.toModel(),
            blurb = sliderBlurb
        )
    }
}
