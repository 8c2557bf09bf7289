/*
 * Gson-mapped page of user previews, delivered with a message and an optional cursor string.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UsersPreviewResponse(
    @Expose
    @SerializedName("message")
    var message: String,

    @Expose
    @SerializedName("users_preview")
    var usersPreview: List<UserPreview>,

    @Expose
    @SerializedName("cursor")
    var cursor: String?
)
