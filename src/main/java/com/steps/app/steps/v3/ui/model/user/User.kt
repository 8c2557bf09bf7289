/*
 * Models a user's profile as mutable fields, derives a name to show and an image check from them,
 * and copies all fields into a UserRoom for storage.
 */
package com.steps.app.steps.v3.ui.model.user

import android.net.Uri
import style.StyleUtils
import com.steps.app.steps.v3.data.model.room.UserRoom
import extensions.isNone

data class User(
    var id: String = "",
    var email: String? = null,
    var isNew: Boolean? = null,
    var image: String? = null,
    var description: String? = null,
    var displayName: String? = null,
    var username: String? = null,
    var mapsCount: Int? = null,
    var stepsCount: Int? = null,
    var followersCount: Int? = null,
    var followingsCount: Int? = null,
    var firstName: String = "",
    var lastName: String = "",
    var userImageUri: Uri? = null,
    var nameSupplied: Boolean? = true,
    var uploadedAvatar: Boolean = false,
    var isMapManager: Boolean = false,
    var userGeneralStatus: String? = null,
    var hasVerifiedNumber: Boolean? = null,
    var doesFollowFriendsFromContacts: Boolean? = null
) {
    fun isEmptyImage(): Boolean {
        // True only when isNone is false for userImageUri and the image string is null or empty.
        return !userImageUri.isNone && image.isNullOrEmpty()
    }

    /**
     * Joins the names only when both are non-blank, e.g. "Ana" and "Lee" give "Ana Lee"; otherwise
     * displayName, or "" if null, goes through formatName.
     */
    fun getUserName(): String =
        if (firstName.isBlank() || lastName.isBlank()) StyleUtils.formatName(
            displayName ?: ""
        ) else "$firstName $lastName"

    /**
     * Arguments are positional, so their order must match the UserRoom constructor; the Uri is
     * passed as its string form.
     */
    fun toRoom() = UserRoom(
        id,
        email,
        isNew,
        image,
        description,
        displayName,
        username,
        mapsCount,
        stepsCount,
        followersCount,
        followingsCount,
        firstName,
        lastName,
        userImageUri?.toString(),
        nameSupplied,
        uploadedAvatar,
        isMapManager,
        userGeneralStatus,
        hasVerifiedNumber,
        doesFollowFriendsFromContacts
    )

}
