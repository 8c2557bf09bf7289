/*
 * Holds one Google review decoded from JSON by kotlinx.serialization, whose snake_case keys map to
 * properties, and turns it into the UI-layer GoogleReview through toModel.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.post.GoogleReview
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a missing key decodes to "" instead of failing.
 */
@Serializable
data class GoogleReviewResponse(
    @SerialName("google_review_id") val googleReviewId: String = "",
    @SerialName("google_reviewer_image_url") val googleReviewerImageUrl: String = "",
    @SerialName("google_reviewer_name") val googleReviewerName: String = "",
    @SerialName("google_review_url") val googleReviewUrl: String = "",

) {

    fun toModel() = GoogleReview(
        googleReviewId = googleReviewId,
        googleReviewerImageUrl = googleReviewerImageUrl,
        googleReviewerName = googleReviewerName,
        googleReviewUrl = googleReviewUrl
    )
}
