/*
 * Holds a user's profile as plain, mostly nullable fields and converts it into the UI User model
 * through toModel, copying every field across by name.
 */
package com.steps.app.steps.v3.data.model.room

import android.net.Uri

import com.steps.app.steps.v3.ui.model.user.User

/**
 * Every field has a default, so a no-argument instance is possible; id, firstName and lastName
 * default to empty strings, nameSupplied to true, and the other nullable fields to null.
 */
data class UserRoom(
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
    var userImageUri: String? = null,
    var nameSupplied: Boolean? = true,
    var uploadedAvatar: Boolean = false,
    var isMapManager: Boolean = false,
    var userGeneralStatus: String? = null,
    var hasVerifiedNumber: Boolean? = null,
    var doesFollowFriendsFromContacts: Boolean? = null
) {
    /**
     * The image URI is kept as a String here and only becomes an android.net.Uri on conversion; a
     * null string stays null rather than being parsed.
     */
    fun toModel(): User = with(this) {
        User(
            id = id,
            email = email,
            isNew = isNew,
            image = image,
            description = description,
            displayName = displayName,
            username = username,
            mapsCount = mapsCount,
            stepsCount = stepsCount,
            followersCount = followersCount,
            followingsCount = followingsCount,
            firstName = firstName,
            lastName = lastName,
            userImageUri = userImageUri?.let { Uri.parse(it) },
            nameSupplied = nameSupplied,
            uploadedAvatar = uploadedAvatar,
            isMapManager = isMapManager,
            userGeneralStatus = userGeneralStatus,
            hasVerifiedNumber = hasVerifiedNumber,
            doesFollowFriendsFromContacts = doesFollowFriendsFromContacts
        )
    }
}
