/*
 * Gson object holding one rated subcomponent's id and its integer value.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StepRatingResponse(
    @Expose
    @SerializedName("rating_subcomponent_id")
    var ratingSubcomponentId: String? = null,

    @Expose
    @SerializedName("value")
    var value: Int = 0
)
