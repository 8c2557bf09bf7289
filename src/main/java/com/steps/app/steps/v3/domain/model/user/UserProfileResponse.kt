/*
 * Receives a user profile from the server through Gson and turns it into a UserProfileRealm row
 * for local storage. Server field names are mapped onto properties by SerializedName.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

class UserProfileResponse(
    @Expose
    @SerializedName(value = "_id")
    var id: String,
    @Expose
    @SerializedName(value = "description")
    var description: String,
    @Expose
    @SerializedName(value = "first_name")
    var firstName: String?,
    @Expose
    @SerializedName(value = "last_name")
    var lastName: String?,
    @Expose
    @SerializedName(value = "image")
    var image: ImageResponse?,
    @Expose
    @SerializedName(value = "is_followed_by_user")
    var isFollowedByUser: Boolean,
    @Expose
    @SerializedName(value = "share_link")
    var shareLink: String,
    @Expose
    @SerializedName(value = "recommendations_count")
    var recommendationCount: Int,
    @Expose
    @SerializedName(value = "followers_count")
    var followersCount: Int,
    @Expose
    @SerializedName(value = "following_count")
    var followingCount: Int
) {

    /**
     * Joins the first and last names with a space, then trims, so a missing part leaves no stray
     * space. For example, first "Ann" and last null give "Ann " and then "Ann". Both missing gives
     * "".
     */
    fun getDisplayName(): String = String.format(Locale.getDefault(), "%s %s", firstName.orEmpty(), lastName.orEmpty()).trim()

    fun toRealm(): UserProfileRealm {
        return UserProfileRealm(
            id = id,
            syncState = "CREATED",
            createdAt = 0L,
            description = description,
            firstName = firstName,
            lastName = lastName,
            image = image?.url,
            blurhash = image?.blurhash,
            username = "",
            followersCount = followersCount,
            followingsCount = followingCount,
            recommendationCount = recommendationCount,
            isFollowing = isFollowedByUser,
            isSelf = false,
            uriUserImage = null,
            shareLink = shareLink
        )
    }
}
