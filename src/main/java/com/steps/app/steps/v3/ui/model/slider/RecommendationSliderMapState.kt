/*
 * Holds two mutable recommendation flags, both false by default, and copies them into a Room type
 * for storage.
 */
package com.steps.app.steps.v3.ui.model.slider

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.RecommendationSliderMapStateRoom
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RecommendationSliderMapState(
    var isRecommended: Boolean = false,
    var isDisplayingAsRecommended: Boolean = false
) : Parcelable {
    /**
     * Passes both flags in their declared order.
     */
    fun toRoom(): RecommendationSliderMapStateRoom =
            RecommendationSliderMapStateRoom(isRecommended, isDisplayingAsRecommended)
}
