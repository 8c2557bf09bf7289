/*
 * Serializable request body with a flag, a blurb and two lists of map IDs, sent under snake_case
 * keys.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither ID list is nullable or has a default, so callers must pass both, even when empty.
 */
@Serializable
data class RecommendationsRequest(

    @SerialName("recommending_on_my_map")
    val recommendingOnMyMap: Boolean,

    val blurb: String,

    @SerialName("map_ids_to_add")
    val mapIdsToAdd: List<String>,

    @SerialName("map_ids_to_remove")
    val mapIdsToRemove: List<String>
)
