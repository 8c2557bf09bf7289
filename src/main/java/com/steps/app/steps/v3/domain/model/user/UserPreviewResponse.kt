/*
 * Parses a user preview and converts it for Realm storage.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserPreviewResponse(
    @SerializedName("_id") @Expose var userId: String,
    @SerializedName("display_name") @Expose var userName: String,
    @SerializedName("image") @Expose var userImage: String
) {

    /**
     * Arguments pass by position, so their order must match UserPreviewRealm's constructor: id,
     * name, image.
     */
    fun toRealm(): UserPreviewRealm {
        return UserPreviewRealm(userId, userName, userImage)
    }
}
