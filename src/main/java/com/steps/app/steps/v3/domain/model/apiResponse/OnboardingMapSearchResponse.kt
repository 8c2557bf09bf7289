/*
 * Carries the results array of an onboarding map search as a mutable list that callers may edit.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.map.STMapResponse

class OnboardingMapSearchResponse(
    @SerializedName("results")
    @Expose
    val results: MutableList<STMapResponse>
)
