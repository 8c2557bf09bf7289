/*
 * Gson holder for the previewed step's id, read from the JSON key "_id".
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StepPreviewStepResponse(
    @Expose
    @SerializedName("_id")
    val stepId: String? = null
)
