/*
 * Decodes a page of user previews; any missing JSON key falls back to an empty message, empty list
 * or null cursor.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsersPreviewResponse(
    var message: String = "",
    @SerialName("users_preview")
    var usersPreview: List<UserPreview> = listOf(),
    var cursor: String? = null,
)
