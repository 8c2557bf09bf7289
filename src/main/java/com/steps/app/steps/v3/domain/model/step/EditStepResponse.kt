/*
 * Gson shape of a reply that holds a message string and a StepResponse.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.SerializedName

class EditStepResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("step")
    val step: StepResponse
)
