/*
 * Gson serializes this request body with snake_case keys, carrying the own-map flag, a blurb and
 * the map ids to add and remove.
 */
package com.steps.app.steps.v3.domain.model.recommend

import com.google.gson.annotations.SerializedName

data class RecommendationsRequest(
    @SerializedName("recommending_on_my_map")
    val recommendingOnMyMap: Boolean,

    @SerializedName("blurb")
    val blurb: String,

    @SerializedName("map_ids_to_add")
    val mapIdsToAdd: List<String>,

    @SerializedName("map_ids_to_remove")
    val mapIdsToRemove: List<String>
)
