/*
 * Gson request body for submitting a step rating: map, rating component, subcomponent values and
 * context.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StepRatingBody(
    @Expose
    @SerializedName("map_id")
    var mapId: String? = null,

    @Expose
    @SerializedName("rating_component_id")
    var ratingComponentId: String? = null,

    @Expose
    @SerializedName("subcomponents")
    var subcomponents: ArrayList<StepRatingResponse>? = null,

    @Expose
    @SerializedName("context")
    var context:String
)
