/*
 * Models an invite-preview reply: message defaults to empty, but decoding fails if "user_preview"
 * is absent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInvitePreviewResponse(
    var message: String = "",
    @SerialName("user_preview") var userInvitePreview: UserPreviewResponse
)
