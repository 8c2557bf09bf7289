/*
 * Stores a device contact's numbers, name, linked user, images and follow and invite flags, and
 * maps them to InviteFriendContact.
 */
package com.steps.app.steps.v3.data.model.room

import android.net.Uri

import com.steps.app.steps.v3.domain.model.InviteFriendContact

data class DeviceContactsRoom(
    var phoneNumber: String = "",
    var additionalNumbers: List<String> = emptyList(),
    var fullName: String = "",
    var isAtAtly: Boolean = false,
    var userId: String? = null,
    var image: String? = null,
    var imageUri: String? = null,
    var isFollowing: Boolean = false,
    var isInvited: Boolean? = null
){
    /**
     * The image URI string is parsed into a Uri only when it is not null, and a null isInvited
     * becomes false.
     */
    fun toModel() = InviteFriendContact(
        fullName,
        isAtAtly,
        phoneNumber,
        additionalNumbers,
        userId,
        image,
        imageUri?.let { Uri.parse(it) },
        isFollowing,
        isInvited ?: false
    )

}
