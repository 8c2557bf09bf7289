/*
 * Bundles a success flag, an optional message, one location and its attachments, and offers an
 * empty() placeholder.
 */
package com.steps.app.steps.v3.domain.model.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.step.PostAttachmentsResponse

class LocationWrapperResponse(
    var success: Boolean,
    var message: String? = null,
    @SerializedName("location") val location: LocationModelResponse,
    @Expose @SerializedName("attachments_list") var attachmentsList: PostAttachmentsResponse,
) {
    companion object {
        /**
         * Returns success true with no message, a location whose id is empty and whose other
         * fields keep their defaults, and a PostAttachmentsResponse built from null and 0.
         */
        fun empty(): LocationWrapperResponse =
            LocationWrapperResponse(
                success = true,
                location = LocationModelResponse(""),
                attachmentsList = PostAttachmentsResponse(null, 0),
            )
    }
}
