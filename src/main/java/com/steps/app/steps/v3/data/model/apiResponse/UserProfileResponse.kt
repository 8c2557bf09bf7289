/*
 * Decodes a user profile API payload and converts it into the UI's UserProfile model. Every
 * property has a default, so a missing JSON key decodes as an empty string, zero, false or null
 * instead of failing.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.user.UserProfile
import java.util.Locale
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class UserProfileResponse(
    @SerialName("_id")
    var id: String = "",
    @SerialName("description")
    var description: String = "",
    @SerialName("first_name")
    var firstName: String? = null,
    @SerialName("last_name")
    var lastName: String? = null,
    @SerialName("image")
    var image: ImageResponse? = null,
    @SerialName("is_followed_by_user")
    var isFollowedByUser: Boolean = false,
    @SerialName("share_link")
    var shareLink: String = "",
    @SerialName("recommendations_count")
    var recommendationCount: Int = 0,
    @SerialName("followers_count")
    var followersCount: Int = 0,
    @SerialName("following_count")
    var followingCount: Int = 0
) {
    /**
     * A null first or last name is formatted as an empty string, so "Ana" with no last name shows
     * as "Ana".
     */
    val displayName: String get() = String.format(Locale.getDefault(), "%s %s", firstName ?: "", lastName ?: "").trim()

    /**
     * Null names and a null image become empty strings, so a profile with no image gets an empty
     * url and blurhash. Positions the response has no data for get fixed values: 0L, an empty
     * string, false and null.
     */
    fun toModel(): UserProfile {
        // The arguments are positional and must follow UserProfile's constructor order. The three
        // Int counts share a type, so swapping any two would still compile but put the wrong
        // values in.
        return UserProfile(
            id,
            0L,
            description,
            firstName ?: "",
            lastName ?: "",
            image?.url ?: "",
            image?.blurhash ?: "",
            "",
            followersCount,
            followingCount,
            recommendationCount,
            isFollowedByUser,
            false,
            null,
            shareLink
        )
    }
}
