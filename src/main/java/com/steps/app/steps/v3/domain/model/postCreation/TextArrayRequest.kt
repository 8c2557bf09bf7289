/*
 * Gson writes these nullable text-segment fields under snake_case JSON keys. @Expose takes effect
 * only when Gson excludes fields that lack it.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TextArrayRequest(
    @SerializedName("text")
    @Expose
    var text: String? = null,

    @SerializedName("text_type")
    @Expose
    var textType: String? = null,

    @SerializedName("user_id")
    @Expose
    var userId: String? = null,

    @SerializedName("step_id")
    @Expose
    var stepId: String? = null,

    @SerializedName("place_id")
    @Expose
    var placeId: String? = null
)
