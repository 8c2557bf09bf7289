/*
 * Holds a user's profile as a mutable domain object with a display name built from the first and
 * last names, and copies every field into a UserProfileRealm for storage.
 */
package com.steps.app.steps.v3.domain.model.user

import android.net.Uri
import com.steps.app.steps.v3.domain.model.SyncState
import java.util.Locale

data class UserProfile(
    var id: String = "",
    var syncState: SyncState = SyncState.EMPTY,
    var createdAt: Long = 0,
    var description: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var image: String = "",
    var blurhash: String = "",
    var username: String = "",
    var followersCount: Int = 0,  // подписчики
    var followingsCount: Int = 0, // подписки
    var recommendationCount: Int = 0,
    var isFollowing: Boolean = false,
    var isSelf: Boolean = false,
    var userImageUri: Uri? = null,
    val shareLink: String = ""
) {

    companion object {

        const val STAB_SHARE_LINK = "stub link"
    }

    /**
     * Joins first and last name with one space, so an empty lastName leaves a trailing space; for
     * example "Ann" and "" give "Ann ".
     */
    val displayName: String
        get() = String.format(Locale.getDefault(), "%s %s", firstName, lastName)

    fun toRealm(): UserProfileRealm {
        // Writes syncState as the literal "CREATED" whatever this object's syncState is, and a
        // null userImageUri becomes the string "null" through Kotlin's nullable toString.
        return UserProfileRealm(
            id = id,
            syncState = "CREATED",
            createdAt = createdAt,
            description = description,
            firstName = firstName,
            lastName = lastName,
            image = image,
            blurhash = blurhash,
            username = username,
            followersCount = followersCount,
            followingsCount = followingsCount,
            recommendationCount = recommendationCount,
            isFollowing = isFollowing,
            isSelf = isSelf,
            uriUserImage = userImageUri.toString(),
            shareLink = shareLink
        )
    }
}
