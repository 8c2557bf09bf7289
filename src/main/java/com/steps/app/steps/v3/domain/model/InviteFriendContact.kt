/*
 * Holds one contact for the invite list and turns it into a DeviceContactsRoom row for storage.
 * The companion builds a fixed list of six sample ContactItem entries. Each entry has a display
 * name, an empty userId and a drawable image, and every other field keeps its default.
 */
package com.steps.app.steps.v3.domain.model

import android.net.Uri
import app.invite.ContactItem
import invite.InviteListItem
import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom

/**
 * isFollowing and isInvited are var and sit in the primary constructor, so changing them after
 * creation also changes equals and hashCode for this data class.
 */
data class InviteFriendContact(
    val fullName: String = "",
    val isAtAtly: Boolean = false,
    val phoneNumber: String = "",
    val additionalNumbers: List<String> = emptyList(),
    val userId: String? = null,
    val image: String? = null,
    val imageUri: Uri? = null,
    var isFollowing: Boolean = false,
    var isInvited: Boolean = false,
    val imageDrawable: Int? = null
) {
    /**
     * additionalNumbers is copied into a new ArrayList, so the row never shares the caller's list.
     * imageUri is stored as its string form, or null. imageDrawable has no field in this call, so
     * it is not stored.
     */
    fun toRoom() = DeviceContactsRoom(
        phoneNumber = phoneNumber,
        additionalNumbers = ArrayList(additionalNumbers),
        fullName = fullName,
        isAtAtly = isAtAtly,
        userId = userId,
        image = image,
        imageUri = imageUri?.toString(),
        isFollowing = isFollowing,
        isInvited = isInvited
    )

    companion object {
        // imageDrawable values are drawable resource ids
        fun getFakeContacts(): List<InviteListItem> {
            // userId is the empty string, not null, so any code that tests userId for null treats
            // these samples as having an id.
            val firstContact =
                ContactItem(InviteFriendContact(fullName = "Avery Lane", userId = "", imageDrawable = 2131232793))
            val secondContact = ContactItem(
                InviteFriendContact(
                    fullName = "Robin Hale Carter",
                    userId = "",
                    imageDrawable = 2131232881
                )
            )
            val thirdContact = ContactItem(
                InviteFriendContact(
                    fullName = "Casey North",
                    userId = "",
                    imageDrawable = 2131232925
                )
            )
            val fourthContact = ContactItem(
                InviteFriendContact(
                    fullName = "Jordan Pike",
                    userId = "",
                    imageDrawable = 2131232917
                )
            )
            val fifthContact = ContactItem(
                InviteFriendContact(
                    fullName = "Morgan Reed",
                    userId = "",
                    imageDrawable = 2131232791
                )
            )
            val sixthContact = ContactItem(
                InviteFriendContact(
                    fullName = "Taylor Brook",
                    userId = "",
                    imageDrawable = 2131232790
                )
            )

            // The returned order is fixed as first through sixth.
            return listOf(firstContact, secondContact, thirdContact, fourthContact, fifthContact, sixthContact)
        }
    }
}
