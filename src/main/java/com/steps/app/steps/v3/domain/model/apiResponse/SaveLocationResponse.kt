/*
 * Saved state of one location as the API reports it; default builds an unsaved result without any
 * reply.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveLocationResponse(
    @SerializedName("location_id")
    @Expose
    val locationId: String,
    @SerializedName("is_saved")
    @Expose
    val isSaved: Boolean
) {
    companion object {
        /**
         * Builds a result for the given id with isSaved set to false.
         */
        fun default(locationId: String): SaveLocationResponse {
            return SaveLocationResponse(locationId, false)
        }
    }
}
