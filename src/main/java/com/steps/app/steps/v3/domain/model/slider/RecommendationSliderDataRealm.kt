/*
 * Realm-stored form of the slider data, whose nested objects may be null, turned back into the
 * Parcelable model by toModel.
 */
package com.steps.app.steps.v3.domain.model.slider

import io.realm.RealmObject

open class RecommendationSliderDataRealm(
    var locationId: String = "",
    var myMapState: RecommendationSliderMapStateRealm? = null,
    var maps: RecommendationMapsRealm? = null,
    var blurb: String? = null
) : RealmObject() {

    /**
     * A missing nested object falls back to an all-false map state or an empty RecommendationMaps,
     * so the model always gets non-null values.
     */
    fun toModel(): RecommendationSliderData {
        return RecommendationSliderData(
            locationId,
            myMapState?.toModel() ?: RecommendationSliderMapState(
                isRecommended = false,
                isDisplayingAsRecommended = false
            ),
            maps?.toModel() ?: RecommendationMaps(),
            blurb
        )
    }
}
