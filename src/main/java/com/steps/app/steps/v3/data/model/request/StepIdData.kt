/*
 * Serializable wrapper that sends one step identifier under the JSON key step_id.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StepIdData(
    @SerialName("step_id") val stepId: String,
)
