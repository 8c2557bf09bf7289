/*
 * Parses a short user record keyed by _id, with optional display name, type and image fields.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserPreview(
        @SerializedName("_id") @Expose var id: String, @SerializedName("display_name") @Expose var displayName: String?,
        @SerializedName("type") @Expose var type: String?, @SerializedName("image") @Expose var image: String?
)
