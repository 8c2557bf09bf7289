/*
 * Gson body for a report, holding a type, the target id and a message, all required non-null
 * strings.
 */
package com.steps.app.steps.v3.domain.model.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportBody(
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("id")
    @Expose
    val id: String,
    @SerializedName("message")
    @Expose
    val message: String,
)

/**
 * String constants declared alongside ReportBody.
 */
const val STEP_TYPE = "STEP"
const val POST_TYPE = "POST"
