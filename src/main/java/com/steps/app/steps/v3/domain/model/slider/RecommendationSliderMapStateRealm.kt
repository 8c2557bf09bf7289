/*
 * Realm-stored pair of the own-map flags with false defaults, turned back into the Parcelable
 * model by copying both values.
 */
package com.steps.app.steps.v3.domain.model.slider

import io.realm.RealmObject

open class RecommendationSliderMapStateRealm(
    var isRecommended: Boolean = false,
    var isDisplayingAsRecommended: Boolean = false
) : RealmObject() {

    fun toModel(): RecommendationSliderMapState {
        return RecommendationSliderMapState(isRecommended, isDisplayingAsRecommended)
    }
}
