/*
 * Parcelable pair of flags for the user's own map, both false by default, copied field for field
 * into its Realm form by toRealm.
 */
package com.steps.app.steps.v3.domain.model.slider

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationSliderMapState(
    val isRecommended: Boolean = false,
    val isDisplayingAsRecommended: Boolean = false
) : Parcelable {

    fun toRealm(): RecommendationSliderMapStateRealm {
        return RecommendationSliderMapStateRealm(
            isRecommended,
            isDisplayingAsRecommended
        )
    }
}
