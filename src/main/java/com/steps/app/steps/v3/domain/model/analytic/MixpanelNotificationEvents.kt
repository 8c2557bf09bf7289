/*
 * Gson model for a named analytics event whose JSON key "params" maps to parameters; both fields
 * may be null.
 */
package com.steps.app.steps.v3.domain.model.analytic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MixpanelNotificationEvents(
    @SerializedName("event_name")
    @Expose
    val eventName: String? = null,
    @SerializedName("params")
    @Expose
    val parameters: Map<String, String>? = null
)
