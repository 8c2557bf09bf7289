/*
 * Holds one user profile as a Realm row whose columns are mostly nullable, and toModel turns it
 * into the domain UserProfile with every gap filled. Every constructor parameter has a default, so
 * Realm can build empty instances before setting the columns.
 */
package com.steps.app.steps.v3.domain.model.user

import extensions.orZero
import android.net.Uri
import com.steps.app.steps.v3.domain.model.SyncState
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserProfileRealm(
    @PrimaryKey var id: String = "",
    var syncState: String = SyncState.EMPTY.toString(),
    var createdAt: Long = 0,
    var description: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var image: String? = null,
    var blurhash: String? = null,
    var username: String? = null,
    var followersCount: Int? = null,
    var followingsCount: Int? = null,
    var recommendationCount: Int? = null,
    var isFollowing: Boolean? = null,
    var isSelf: Boolean = false,
    var uriUserImage: String? = null,
    var shareLink: String = ""
) : RealmObject() {

    companion object {
        /**
         * Names the primary-key property as a string.
         */
        const val ID = "id"
    }

    fun toModel(): UserProfile {
        return UserProfile(
            id = id,
            syncState = SyncState.valueOf(syncState),
            createdAt = createdAt,
            description = description.orEmpty(),
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            image = image.orEmpty(),
            blurhash = blurhash.orEmpty(),
            username = username.orEmpty(),
            followersCount = followersCount.orZero(),
            followingsCount = followingsCount.orZero(),
            recommendationCount = recommendationCount.orZero(),
            isFollowing = isFollowing ?: false,
            isSelf = isSelf,
            userImageUri = Uri.parse(uriUserImage ?: ""),
            shareLink = shareLink
        )
    }
}
