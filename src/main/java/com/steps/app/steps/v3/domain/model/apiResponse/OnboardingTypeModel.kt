/*
 * Reads onboarding_version into type, which callers can compare with TYPE_MAPS or TYPE_KEYWORDS; a
 * missing key leaves type null.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnboardingTypeModel(
    @SerializedName("onboarding_version")
    @Expose
    val type: String?
) {
    companion object {
        const val TYPE_MAPS = "MAPS"
        const val TYPE_KEYWORDS = "KEYWORDS"
    }
}
