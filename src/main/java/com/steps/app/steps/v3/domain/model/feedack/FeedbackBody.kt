/*
 * Mutable feedback payload for Gson; triggerId maps to the JSON key trigger_id, question defaults
 * to an empty string, the others to null.
 */
package com.steps.app.steps.v3.domain.model.feedack

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeedbackBody(
    @field:SerializedName("trigger_id")
    @field:Expose
    var triggerId: String? = null,
    var type: String? = null,
    var title: String? = null,
    var question: String? = "",
    var value: Any? = null,
)
