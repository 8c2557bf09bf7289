/*
 * Holds the current user's profile as read by Gson, with each property bound to its snake_case
 * JSON key, and turns it into a UserRealm through toUserRealm. Only id is required; every other
 * property is nullable and defaults to null.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MeResponse(
    @Expose @SerializedName("_id") var id: String,
    @Expose @SerializedName("has_verified_phone_number") var hasVerifiedPhoneNumber: Boolean? = null,
    @Expose @SerializedName("does_follow_friends_from_contacts") var doesFollowFriendsFromContacts: Boolean? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("display_name") var displayName: String? = null,
    @Expose @SerializedName("first_name") var firstName: String? = null,
    @Expose @SerializedName("last_name") var lastName: String? = null,
    @Expose @SerializedName("image") var image: String? = null,
    @Expose @SerializedName("username") var username: String? = null,
    @Expose @SerializedName("active") var active: Boolean? = null,
    @Expose @SerializedName("image_blurhash") var imageBlurhash: String? = null,
    @Expose @SerializedName("views_count") var viewsCount: Int? = null,
    @Expose @SerializedName("created_at") var createdAt: Long? = null
) {
    /**
     * Null createdAt becomes 0, and null first or last names become empty strings; the other
     * values pass through as they are, with hasVerifiedPhoneNumber going to hasVerifiedNumber. For
     * example, a response without last_name gives lastName = "".
     */
    fun toUserRealm(): UserRealm = UserRealm(
        id = id,
        createdAt = createdAt ?: 0,
        image = image,
        description = description,
        displayName = displayName,
        username = username,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        imageBlurhash = imageBlurhash,
        viewsCount = viewsCount,
        active = active,
        hasVerifiedNumber = hasVerifiedPhoneNumber,
        doesFollowFriendsFromContacts = doesFollowFriendsFromContacts,
    )
}
