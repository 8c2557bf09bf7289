/*
 * Request body identifying a place by id, by name and by optional coordinates, together with a
 * context string.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlaceToLocationBody(
        @Expose
        @SerializedName("place_id") val placeId: String?,
        @Expose
        @SerializedName("location_name") val locationName: String?,
        @Expose
        @SerializedName("context") val context: String? = GENERAL_SEARCH_CONTEXT,

        @Expose @SerializedName("lat")
        val lat: Double? = null,
        @Expose @SerializedName("lon")
        val lon: Double? = null
) {
    /**
     * Values for context. GENERAL_SEARCH_CONTEXT is the default when no context is passed, though
     * passing null explicitly replaces it with null.
     */
    companion object {
        const val GENERAL_SEARCH_CONTEXT = "GENERAL_SEARCH"
        const val MAP_SEARCH_CONTEXT = "MAP_SEARCH"
        const val MAP_VIEW_CONTEXT = "MAP_VIEW"

    }

}
