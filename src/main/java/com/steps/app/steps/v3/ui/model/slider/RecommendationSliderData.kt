/*
 * Holds one location's recommendation slider data, parcelable for Android and serializable with
 * kotlinx, and converts it to its Room counterpart for storage.
 */
package com.steps.app.steps.v3.ui.model.slider

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.RecommendationSliderDataRoom
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RecommendationSliderData(
    val locationId: String,
    val myMapState: RecommendationSliderMapState,
    val maps: RecommendationMaps,
    val blurb: String?
) : Parcelable {
    /**
     * Nested map state and maps convert through their own toRoom methods, while locationId and
     * blurb pass through unchanged.
     */
    fun toRoom(): RecommendationSliderDataRoom =
            RecommendationSliderDataRoom(locationId, myMapState.toRoom(), maps.toRoom(), blurb)

    companion object {
        // Empty locationId, both flags false and null blurb; orDefault returns this when given
        // null.
        fun default() = RecommendationSliderData(
                locationId = "",
                myMapState = RecommendationSliderMapState(),
                maps = RecommendationMaps(),
                blurb = null
        )
    }
}
