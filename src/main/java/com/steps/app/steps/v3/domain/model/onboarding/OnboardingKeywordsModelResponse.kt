/*
 * Wraps the parsed curated_keywords list and maps each keyword response into the domain
 * OnboardingKeywordsModel.
 */
package com.steps.app.steps.v3.domain.model.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnboardingKeywordsModelResponse(
    @SerializedName("curated_keywords")
	@Expose
	val keywords: List<OnboardingKeywordResponse>?,
) {
	/**
	 * A null list becomes an empty model rather than failing.
	 */
	fun toModel(): OnboardingKeywordsModel =
		OnboardingKeywordsModel((keywords ?: emptyList()).map { it.toModel() })
}
