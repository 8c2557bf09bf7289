/*
 * Realm-stored twin of PinRecommendationState with the same four fields, and both sides convert by
 * passing the fields in the same order.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import io.realm.RealmObject

open class PinRecommendationStateRealm(
    var isRecommended: Boolean = false,
    var recommendationsCount: Int = 0,
    var blurb: String? = "",
    var recommendInContext: Boolean = false
) : RealmObject() {
    fun toPinRecommendationState() = PinRecommendationState(
        isRecommended, recommendationsCount, blurb, recommendInContext
    )
}
