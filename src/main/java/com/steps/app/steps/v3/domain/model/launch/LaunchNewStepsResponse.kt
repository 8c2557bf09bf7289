/*
 * Holds one page of NewStepResponse items under new_steps plus an optional paging cursor.
 */
package com.steps.app.steps.v3.domain.model.launch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LaunchNewStepsResponse(
    @SerializedName("new_steps")
    @Expose
    val newSteps: List<NewStepResponse>,
    @SerializedName("cursor")
    @Expose
    val cursor: String? = null
)
