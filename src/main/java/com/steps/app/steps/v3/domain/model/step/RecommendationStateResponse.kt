/*
 * Gson-parsed recommendation state from the API. It converts to three forms: the Realm object, the
 * domain model (built by going through that Realm object), and the pin-card Realm state. Unlike
 * the other two flags, isRecommendingToMyMap defaults to true.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.mapPinCard.PinRecommendationStateRealm

class RecommendationStateResponse(
	@SerializedName("is_recommended_to_current_context")
	@Expose
    val isRecommendingInContext: Boolean = false,
	@SerializedName("recommendation_count")
	@Expose
    val recommendationCount: Int = 0,
	@SerializedName("is_recommended_to_my_map")
	@Expose
    val isRecommendingToMyMap: Boolean = true,
	@SerializedName("blurb")
	@Expose
   val blurb: String? = ""

) {
	fun toModel() = toRealm().toModel()
	fun toPinStateRealm()=PinRecommendationStateRealm(isRecommendingToMyMap,recommendationCount,blurb,isRecommendingInContext)
	/**
	 * A null blurb becomes an empty string, so toModel never yields a null blurb.
	 */
	fun toRealm() = RecommendationStateRealm(
		isRecommendingInContext, recommendationCount, isRecommendingToMyMap, blurb ?: ""
	)
}
