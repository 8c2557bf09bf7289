/*
 * Wraps one step id, serialized under the step_id key.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class StepIdData(
    @SerializedName(value = "step_id") val stepId: String
)
