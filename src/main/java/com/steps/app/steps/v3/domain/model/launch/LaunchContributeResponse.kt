/*
 * Holds one page of steps open for contribution plus the cursor for fetching more; both fields may
 * be absent.
 */
package com.steps.app.steps.v3.domain.model.launch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.step.StepResponse

class LaunchContributeResponse(
    @SerializedName("steps_to_contribute")
    @Expose
    val stepsToContribute: List<StepResponse>? = null,
    @SerializedName("cursor")
    @Expose
    val cursor: String? = null
)
