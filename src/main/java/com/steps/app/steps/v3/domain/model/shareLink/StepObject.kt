/*
 * Wraps a step id as share data, passing it to ShareDataObject as id with type "step".
 */
package com.steps.app.steps.v3.domain.model.shareLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StepObject(
    @Expose
    @SerializedName("step_id")
    val stepId: String,
) : ShareDataObject(
    id = stepId,
    type = "step",
)
