/*
 * Realm-stored recommendation state for a step, which toModel copies field by field into a plain
 * RecommendationState.
 */
package com.steps.app.steps.v3.domain.model.step

import io.realm.RealmObject

open class RecommendationStateRealm(
	var isRecommendingInContext: Boolean = false,
	var recommendationCount: Int = 0,
	var isRecommendingToMyMap: Boolean = false,
	var blurb: String? = null
): RealmObject() {

	fun toModel(): RecommendationState {
		return RecommendationState(isRecommendingInContext, recommendationCount, isRecommendingToMyMap, blurb)
	}
}
