/*
 * Decodes the current user's JSON profile with kotlinx.serialization, mapping snake_case keys
 * through SerialName, and converts it into a UserRoom for local storage. Only the id is required,
 * and any other absent key decodes as null.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.UserRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The active, imageBlurhash, viewsCount and createdAt values are decoded here but are not copied
 * into UserRoom.
 */
@Serializable
data class MeResponse(
    @SerialName("_id") var id: String,
    @SerialName("has_verified_phone_number") var hasVerifiedPhoneNumber: Boolean? = null,
    @SerialName("does_follow_friends_from_contacts") var doesFollowFriendsFromContacts: Boolean? = null,
    var description: String? = null,
    @SerialName("display_name") var displayName: String? = null,
    @SerialName("first_name") var firstName: String? = null,
    @SerialName("last_name") var lastName: String? = null,
    var image: String? = null,
    var username: String? = null,
    var active: Boolean? = null,
    @SerialName("image_blurhash") var imageBlurhash: String? = null,
    @SerialName("views_count") var viewsCount: Int? = null,
    @SerialName("created_at") var createdAt: Long? = null
    ) {
    /**
     * Missing first or last names become empty strings, while other fields pass through as null.
     * For example, a body holding only _id gives firstName "" and lastName "".
     */
    fun toRoom(): UserRoom =
        UserRoom(
            id = id,
            description =description,
            displayName = displayName,
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            image = image,
            username = username,
            hasVerifiedNumber = hasVerifiedPhoneNumber,
            doesFollowFriendsFromContacts = doesFollowFriendsFromContacts
        )
}
