/*
 * Serializable ShareDataObject subtype naming a step by step_id; EncodeDefault keeps its type
 * field, "step" by default, in the encoded JSON.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StepObject(
    @SerialName("step_id") override val id: String,
    @EncodeDefault override val type: String = "step",
) : ShareDataObject()
