/*
 * Models one entry of the invite-friends list: contact details, an isAtAtly flag, and isFollowing
 * and isInvited flags that can change after construction. toRealm maps an instance to
 * DeviceContactsRealm for storage. The companion supplies a fixed sample list whose pictures come
 * from bundled drawables, not image or imageUri.
 */
package com.steps.app.steps.v3.domain.model.contacts

import android.net.Uri
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.user.DeviceContactsRealm
import io.realm.RealmList

data class InviteFriendContact(
    val fullName: String = "",
    val isAtAtly: Boolean = false,
    val phoneNumber: String = "",
    val additionalNumbers: List<String> = listOf(),
    val userId: String? = null,
    val image: String? = null,
    val imageUri: Uri? = null,
    var isFollowing: Boolean = false,
    var isInvited: Boolean = false,
    val imageDrawable: Int? = null
) {
    companion object {
        /**
         * Returns six sample contacts, each setting only fullName and imageDrawable and leaving
         * phoneNumber and userId as empty strings.
         */
        fun getFakeContacts() = listOf(
            InviteFriendContact(
                fullName = "Nora Fenwick",
                phoneNumber = "",
                userId = "",
                imageDrawable = R.drawable.image2
            ),
            InviteFriendContact(
                fullName = "Toby Larsen Quill",
                phoneNumber = "",
                userId = "",
                imageDrawable = R.drawable.image5
            ),
            InviteFriendContact(
                fullName = "Mira Holt",
                phoneNumber = "",
                userId = "",
                imageDrawable = R.drawable.image8
            ),
            InviteFriendContact(
                fullName = "Owen Pratt",
                phoneNumber = "",
                userId = "",
                imageDrawable = R.drawable.image7
            ),
            InviteFriendContact(
                fullName = "Lena Voss",
                phoneNumber = "",
                userId = "",
                imageDrawable = R.drawable.image1
            ),
            InviteFriendContact(
                fullName = "Rafe Dunmore",
                phoneNumber = "",
                userId = "",
                imageDrawable = R.drawable.image0
            )
        )
    }

    /**
     * Copies the field values as they are at call time, including the mutable follow and invite
     * flags. imageUri becomes its string form or stays null, and imageDrawable is not carried
     * over.
     */
    fun toRealm() = DeviceContactsRealm(
        phoneNumber = phoneNumber,
        additionalNumbers = RealmList<String>().also {
            // The list is filled before ifEmpty checks it, so with no additional numbers the Realm
            // field gets null rather than an empty list.
            it.addAll(additionalNumbers)
        }.ifEmpty { null },
        fullName = fullName,
        isAtAtly = isAtAtly,
        userId = userId,
        image = image,
        imageUri = imageUri?.toString(),
        isFollowing = isFollowing,
        isInvited = isInvited
    )
}
