/*
 * Parcelable slider state for one location: the user's own map state, the other recommended maps
 * and an optional blurb. It converts to its Realm form and builds the list of maps shown as
 * recommendations.
 */
package com.steps.app.steps.v3.domain.model.slider

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationSliderData(
    val locationId: String,
    val myMapState: RecommendationSliderMapState,
    val maps: RecommendationMaps,
    val blurb: String?
) : Parcelable {

    fun mapsForRecommendations(imageUrl: String): List<RecommendationMap> {
        val otherMaps = maps.items.toMutableList()
        // The own map is inserted at index 0 of a copy, so with two other maps it comes first of
        // three and maps.items stays unchanged.
        otherMaps.add(0, RecommendationMap.myMap(imageUrl, myMapState))
        return otherMaps
    }

    fun toRealm(): RecommendationSliderDataRealm {
        return RecommendationSliderDataRealm(
            locationId,
            myMapState.toRealm(),
            maps.toRealm(),
            blurb
        )
    }

    companion object {
        /**
         * Empty location id, both flags false, empty maps and no blurb.
         */
        fun default(): RecommendationSliderData {
            return RecommendationSliderData(
                "",
                RecommendationSliderMapState(
                    isRecommended = false,
                    isDisplayingAsRecommended = false
                ),
                RecommendationMaps(),
                null
            )
        }
    }
}
