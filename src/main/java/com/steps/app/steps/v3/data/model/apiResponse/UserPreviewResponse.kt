/*
 * Decodes a user preview whose id, display name and image keys are all required, then converts it
 * to the UI-layer UserPreview.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class UserPreviewResponse(
    @SerialName("_id") var userId: String,
    @SerialName("display_name") var userName: String,
    @SerialName("image") var userImage: String,
) {
    fun toUserPreview(): com.steps.app.steps.v3.ui.model.preview.UserPreview {
        // Arguments are passed by position, so their order must match the UI constructor's
        // parameters.
        return com.steps.app.steps.v3.ui.model.preview.UserPreview(
            userId, userName, userImage
        )
    }
}
